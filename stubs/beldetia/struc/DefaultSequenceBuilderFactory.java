// Stand-in for the absent host toolkit: makes the empty structure that a sequence reader fills.
package beldetia.struc;

public class DefaultSequenceBuilderFactory {
    public Molecule createStructure() {
        return new Molecule();
    }
}
