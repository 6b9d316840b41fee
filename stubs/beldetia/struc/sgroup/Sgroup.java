// Stand-in for the absent host toolkit: a group of atoms with a subscript.
package beldetia.struc.sgroup;

public abstract class Sgroup {
    private final String subscript;

    protected Sgroup(String subscript) {
        this.subscript = subscript;
    }

    public String getSubscript() {
        return subscript;
    }
}
