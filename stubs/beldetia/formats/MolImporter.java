// Stand-in for the absent host toolkit: reads the "abbrevgroup" format (code, tab, SMILES with its
// |...| extension, tab, atom number of attachment point 1, tab, that of point 2). CDK parses the
// SMILES.
package beldetia.formats;

import beldetia.struc.MolAtom;
import beldetia.struc.MolBond;
import beldetia.struc.Molecule;
import beldetia.struc.sgroup.SuperatomSgroup;
import org.openscience.cdk.exception.InvalidSmilesException;
import org.openscience.cdk.interfaces.IAtom;
import org.openscience.cdk.interfaces.IAtomContainer;
import org.openscience.cdk.interfaces.IBond;
import org.openscience.cdk.silent.SilentChemObjectBuilder;
import org.openscience.cdk.smiles.SmilesParser;

import java.util.HashMap;
import java.util.Map;

public class MolImporter {

    public static Molecule importMol(String desc, String format) throws MolFormatException {
        if (!"abbrevgroup".equals(format)) {
            throw new MolFormatException("Unsupported format " + format);
        }
        String[] fields = desc.split("\t");
        if (fields.length != 4) {
            throw new MolFormatException("Expected code, SMILES and two attachment points: " + desc);
        }
        try {
            IAtomContainer parsed = new SmilesParser(SilentChemObjectBuilder.getInstance())
                    .parseSmiles(fields[1]);
            Molecule molecule = new Molecule();
            SuperatomSgroup group = new SuperatomSgroup(molecule, fields[0]);
            Map<IAtom, MolAtom> atoms = new HashMap<>();
            for (IAtom parsedAtom : parsed.atoms()) {
                Integer hcount = parsedAtom.getImplicitHydrogenCount();
                MolAtom atom = new MolAtom(parsedAtom.getAtomicNumber(),
                        hcount == null ? 0 : hcount);
                atoms.put(parsedAtom, atom);
                molecule.add(atom);
                group.add(atom);
            }
            for (IBond bond : parsed.bonds()) {
                molecule.add(new MolBond(atoms.get(bond.getBegin()), atoms.get(bond.getEnd()),
                        bond.getOrder().numeric()));
            }
            group.setAttachmentPoint(1,
                    atoms.get(parsed.getAtom(Integer.parseInt(fields[2].trim()) - 1)));
            group.setAttachmentPoint(2,
                    atoms.get(parsed.getAtom(Integer.parseInt(fields[3].trim()) - 1)));
            molecule.addSgroup(group);
            return molecule;
        } catch (InvalidSmilesException | NumberFormatException | IndexOutOfBoundsException e) {
            throw new MolFormatException("Can't read " + desc, e);
        }
    }
}
