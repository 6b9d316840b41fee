// Stand-in for the absent host toolkit: an atom, its element (0 for "*") and implicit hydrogens.
package beldetia.struc;

public class MolAtom {
    private final int atno;
    private int implicitHcount;

    public MolAtom(int atno, int implicitHcount) {
        this.atno = atno;
        this.implicitHcount = implicitHcount;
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
        return new MolAtom(atno, implicitHcount);
    }
}
