// Stand-in for the absent host toolkit: the result of reading a sequence, its joined structure.
package beldetia.core.structure;

public class Sequence<T> {
    private final T structure;

    public Sequence(T structure) {
        this.structure = structure;
    }

    public T getStructure() {
        return structure;
    }
}
