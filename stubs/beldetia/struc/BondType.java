// Stand-in for the absent host toolkit: the bond types the module names.
package beldetia.struc;

public enum BondType {
    SINGLE(1);

    private final int order;

    BondType(int order) {
        this.order = order;
    }

    public int getOrder() {
        return order;
    }
}
