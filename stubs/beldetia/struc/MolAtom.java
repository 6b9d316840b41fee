// Stand-in for the absent host toolkit: an atom, its element (0 for "*"), implicit hydrogens and
// the text label of a "*" atom.
package beldetia.struc;

public class MolAtom {
    private final int atno;
    private final String label;
    private int implicitHcount;

    public MolAtom(int atno, int implicitHcount, String label) {
        this.atno = atno;
        this.implicitHcount = implicitHcount;
        this.label = label;
    }

    public int getAtno() {
        return atno;
    }

    public int getImplicitHcount() {
        return implicitHcount;
    }

    public void setImplicitHcount(int implicitHcount) {
        this.implicitHcount = implicitHcount;
    }

    public MolAtom copy() {
        return new MolAtom(atno, implicitHcount, label);
    }
}
