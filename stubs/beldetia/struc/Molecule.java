// Stand-in for the absent host toolkit: a molecule, its atoms, bonds, S-groups and properties.
package beldetia.struc;

import beldetia.core.structure.MoleculeForBuilder;
import beldetia.struc.sgroup.Sgroup;
import org.openscience.cdk.config.Elements;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Molecule implements MoleculeForBuilder {
    /** Hill order: C, then H, then the rest alphabetically. */
    private static final Comparator<String> HILL = Comparator
            .comparing((String symbol) -> symbol.equals("C") ? 0 : symbol.equals("H") ? 1 : 2)
            .thenComparing(Comparator.naturalOrder());

    final List<MolAtom> atoms = new ArrayList<>();
    final List<MolBond> bonds = new ArrayList<>();
    final List<Sgroup> sgroups = new ArrayList<>();
    private final PropertyMap properties = new PropertyMap();
    private String inputFormat;
    private int dim;

    public void add(MolAtom atom) {
        atoms.add(atom);
    }

    public void add(MolBond bond) {
        bonds.add(bond);
    }

    public void addSgroup(Sgroup sgroup) {
        sgroups.add(sgroup);
    }

    public List<MolBond> getBonds() {
        return bonds;
    }

    public int getAtomCount() {
        return atoms.size();
    }

    public int getSgroupCount() {
        return sgroups.size();
    }

    public Sgroup getSgroup(int index) {
        return sgroups.get(index);
    }

    public void setDim(int dim) {
        this.dim = dim;
    }

    public PropertyMap properties() {
        return properties;
    }

    public String getInputFormat() {
        return inputFormat;
    }

    public void setInputFormat(String inputFormat) {
        this.inputFormat = inputFormat;
    }

    /** The formula in Hill order, with implicit hydrogens; "*" atoms are left out. */
    public String getFormula() {
        Map<String, Integer> counts = new TreeMap<>(HILL);
        for (MolAtom atom : atoms) {
            if (atom.getAtno() > 0) {
                counts.merge(Elements.ofNumber(atom.getAtno()).symbol(), 1, Integer::sum);
            }
            if (atom.getImplicitHcount() > 0) {
                counts.merge("H", atom.getImplicitHcount(), Integer::sum);
            }
        }
        // Without carbon, H takes its alphabetical place too.
        Map<String, Integer> ordered = counts.containsKey("C") ? counts : new TreeMap<>(counts);
        StringBuilder formula = new StringBuilder();
        ordered.forEach((symbol, count) -> formula.append(symbol).append(count > 1 ? count : ""));
        return formula.toString();
    }

    /** Named string properties, in name order. */
    public static class PropertyMap extends TreeMap<String, String> {
        public void setString(String name, String value) {
            put(name, value);
        }

        public String getString(String name) {
            return get(name);
        }
    }
}
