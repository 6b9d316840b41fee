/*
 * Drives FastaImport the way ImportFasta does: setOptions, then initMolImport on the text, then
 * createMol, then readMol. The tests cover how the sequence type is chosen from options, from the
 * header's database or from the letters, and the properties taken from the header. They also cover
 * rejected residue codes, the end of the stream and end groups with leaving groups switched off.
 */
package beldetia.marvin.io.formats.fasta;

import beldetia.core.switcher.FeatureSwitcher;
import beldetia.formats.MolFormatException;
import beldetia.formats.MolInputStream;
import beldetia.marvin.io.formats.dictionaries.Dictionaries;
import beldetia.struc.Molecule;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FastaImportTest {

    /**
     * Options "" fix no type, so the importer has to find it from the header or the sequence.
     */
    private static Molecule read(String options, String text) throws Exception {
        FastaImport fastaImport = new FastaImport();
        fastaImport.setOptions(options);
        fastaImport.initMolImport(new MolInputStream(
                new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))));
        Molecule mol = fastaImport.createMol();
        fastaImport.readMol(mol);
        return mol;
    }

    /**
     * Collects subscripts in S-group order, which is the order of the residues in the sequence.
     */
    private static List<String> residues(Molecule mol) {
        List<String> residues = new ArrayList<>();
        for (int i = 0; i < mol.getSgroupCount(); i++) {
            residues.add(mol.getSgroup(i).getSubscript());
        }
        return residues;
    }

    @Test
    void readsPeptideWithHeaderProperties() throws Exception {
        // "sp" is named as SWISS-PROT and the second header field becomes the accession. Under
        // one-letter codes, "GG" gives two Gly groups.
        Molecule mol = read("", ">sp|P1|T_HUMAN\nGG\n");
        assertEquals("fasta:peptide", mol.getInputFormat());
        assertEquals("SWISS-PROT", mol.properties().getString("Database name"));
        assertEquals("P1", mol.properties().getString("accession"));
        assertEquals(List.of("Gly", "Gly"), residues(mol));
        // C4H8N2O3 is glycylglycine: the two Gly are joined by a peptide bond and the chain ends
        // in a free amine and a free acid.
        assertEquals("C4H8N2O3", mol.getFormula());
    }

    @Test
    void readMolReturnsFalseAtTheEndOfTheStream() throws Exception {
        FastaImport fastaImport = new FastaImport();
        fastaImport.initMolImport(new MolInputStream(
                new ByteArrayInputStream(">lcl|x\nGG\n".getBytes(StandardCharsets.UTF_8))));
        // The first call reads the only entry and returns true. The second finds nothing left and
        // returns false, which ends a host's read loop.
        assertTrue(fastaImport.readMol(fastaImport.createMol()));
        assertFalse(fastaImport.readMol(fastaImport.createMol()));
    }

    @Test
    void guessesDnaFromTheSequence() throws Exception {
        // The letters A, C, G and T alone lead to DNA when no option is given.
        Molecule mol = read("", ">lcl|d1\nACGTAC\n");
        assertEquals("fasta:dna", mol.getInputFormat());
        assertEquals("C58H75N23O36P6", mol.getFormula());
    }

    @Test
    void headerDatabaseGivesTheTypeBeforeTheSequence() throws Exception {
        // Here the "gb" database fixes DNA from the header alone, whatever the sequence holds.
        assertEquals("fasta:dna", read("", ">gb|AF1|L1\nACGTA\n").getInputFormat());
        Molecule accessionOnly = read("", ">gb|AF987654\nACGTA\n");
        assertEquals("fasta:dna", accessionOnly.getInputFormat());
        assertEquals("AF987654", accessionOnly.properties().getString("accession"));
        // With only an accession after "gb", no locus property is set.
        assertFalse(accessionOnly.properties().containsKey("locus"));
        // Once the header has fixed DNA, P is rejected. The message names where the type came
        // from.
        MolFormatException e = assertThrows(MolFormatException.class,
                () -> read("", ">gb|AF1|L1\nPEL\n"));
        assertEquals("Recognized format: DNA. P is not a valid residue code for DNA",
                e.getMessage());
    }

    @Test
    void optionsFixTheTypeAndUnknownOnesAreRejected() {
        // An unknown option fails at once in setOptions, before any input is read.
        assertThrows(IllegalArgumentException.class, () -> new FastaImport().setOptions("xyz"));
        // The option fixes DNA, so U is rejected even though RNA would allow it. Unlike the header
        // case, the message has no "Recognized format" prefix.
        MolFormatException e = assertThrows(MolFormatException.class,
                () -> read("dna", ">lcl|x\nACGU\n"));
        assertEquals("U is not a valid residue code for DNA", e.getMessage());
    }

    @Test
    void terminalGroupsWhenLeavingGroupsAreOff() throws Exception {
        // The dictionaries are built once, with the switch as it is at that time.
        Dictionaries.getAminoAcidDictionary(false);
        // The formula expected here equals the one with leaving groups on, so both ways of closing
        // the free ends give the same H and OH.
        FeatureSwitcher.isLeavingGroupAllowed = false;
        try {
            assertEquals("C4H8N2O3", read("", ">sp|P1|T_HUMAN\nGG\n").getFormula());
        } finally {
            // The switch is static and shared with the other tests, so it is set back even when
            // the assertion fails.
            FeatureSwitcher.isLeavingGroupAllowed = true;
        }
    }
}
