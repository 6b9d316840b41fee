// Stand-in for the absent host toolkit: marks a structure that a sequence builder fills.
package beldetia.core.structure;

public interface MoleculeForBuilder {
}
