/*
 * Tests residue dictionaries: the shared DNA dictionary's size and one of its leaving groups, and
 * the error raised when a description's SMILES cannot be parsed.
 */
package beldetia.marvin.io.formats.fasta;

import beldetia.marvin.io.formats.dictionaries.Dictionaries;
import beldetia.struc.DefaultDictionary;
import beldetia.struc.MolAtom;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DictionaryUtilTest {

    @Test
    void dnaDictionaryHasEveryCodeWithLeavingGroups() {
        FastaDNADictionary dictionary = Dictionaries.getFastaDNADictionary();
        assertEquals(16, dictionary.size());
        // The leaving group on point 2 of "A" is an oxygen with one implicit hydrogen, that is, a
        // hydroxyl.
        MolAtom leavingGroup = dictionary.get("A").getAttachmentPoint(2).getLeavingGroupAtom();
        assertEquals(8, leavingGroup.getAtno());
        assertEquals(1, leavingGroup.getImplicitHcount());
    }

    @Test
    void descriptionThatDoesNotParseFails() {
        // "C1CC" opens ring bond 1 and never closes it, so the SMILES cannot be parsed.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> DictionaryUtil.readTo2DMolecule(new String[] {"Q\tC1CC\t1\t2"},
                        new DefaultDictionary()));
        assertTrue(e.getMessage().startsWith("Can't fill dictionary from input"));
    }
}
