package beldetia.marvin.io.formats.fasta;

import beldetia.core.switcher.FeatureSwitcher;
import beldetia.formats.MolFormatException;
import beldetia.formats.MolImporter;
import beldetia.struc.BondType;
import beldetia.struc.DefaultDictionary;
import beldetia.struc.Molecule;
import beldetia.struc.sgroup.SuperatomSgroup;
import beldetia.struc.sgroup.SuperatomSgroupUtil;

/**
 * Helper class to build and manipulate dictionaries from beldetia.struc.sgroup
 */
public class DictionaryUtil {

    /**
     * Read molfiles to molecules with one Superatom
     * from descriptions in abbrevgroup format in <tt>descs</tt> array and put
     * them into the <tt>dictionary</tt>. RuntimeException is thrown if the descs
     * are incorrect
     * @param descs
     * @param dictionary
     */
    public static void readTo2DMolecule(String[] descs,
            DefaultDictionary dictionary) {
        // Stops at the first description that fails to parse; entries added from earlier
        // descriptions stay in the dictionary.
        for (String desc : descs) {
            readTo2DMolecule(desc, dictionary);
        }
    }

    /**
     * Read molfiles to molecules with one Superatom from a description <tt>desc</tt> in
     * abbrevgroup format and put it into the <tt>dictionary</tt>. RuntimeException
     * is thrown if the desc is incorrect
     *
     * @param desc
     * @param dictionary
     */
    public static void readTo2DMolecule(String desc,
            DefaultDictionary dictionary) {
        try {
            // The parsed molecule must carry a superatom S-group at index 0. Every later step
            // reads that same S-group, so any other first S-group type fails with a
            // ClassCastException.
            Molecule molecule = MolImporter.importMol(desc, "abbrevgroup");
            ((SuperatomSgroup) molecule.getSgroup(0)).contract(0);
            // Runs after the contraction, on the same S-group that is stored below, so the stored
            // entry carries the leaving groups.
            addLeavingGroups((SuperatomSgroup) molecule.getSgroup(0));
            molecule.setDim(2);
            // The key is the S-group's subscript, so lookups by residue code depend on the
            // subscript set in the description.
            dictionary.put(
                    molecule.getSgroup(0).getSubscript(),
                    (SuperatomSgroup) molecule.getSgroup(0));
        } catch (MolFormatException ex) {
            // Parse failures are rethrown unchecked, with the offending description in the
            // message.
            throw new IllegalArgumentException(
                    "Can't fill dictionary from input " + desc, ex);
        }
    }

    /**
     * Adds the default leaving groups to the given attachment points if the
     * feature is enabled
     *
     * @param sgroup superatom group containing the attachment points
     */
    public static void addLeavingGroups(SuperatomSgroup sgroup) {
        // When the switch is off, attachment points are left without leaving groups.
        if (FeatureSwitcher.isLeavingGroupAllowed) {
            SuperatomSgroupUtil.setLeavingGroup(sgroup, 1, 1, null, BondType.SINGLE);
            SuperatomSgroupUtil.setLeavingGroup(sgroup, 2, 8, null, BondType.SINGLE);
            // Must follow the call above that defines attachment point 2's leaving group, because
            // this line reads that leaving-group atom.
            sgroup.getAttachmentPoint(2).getLeavingGroupAtom().setImplicitHcount(1);
        }
    }
}
