// Stand-in for the absent host toolkit: a bond between two atoms.
package beldetia.struc;

public class MolBond {
    private final MolAtom atom1;
    private final MolAtom atom2;
    private final int order;

    public MolBond(MolAtom atom1, MolAtom atom2, int order) {
        this.atom1 = atom1;
        this.atom2 = atom2;
        this.order = order;
    }

    public MolAtom getAtom1() {
        return atom1;
    }

    public MolAtom getAtom2() {
        return atom2;
    }

    public int getOrder() {
        return order;
    }
}
