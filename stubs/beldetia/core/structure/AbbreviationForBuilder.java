// Stand-in for the absent host toolkit: marks a residue group that a sequence builder joins.
package beldetia.core.structure;

public interface AbbreviationForBuilder<T> {
}
