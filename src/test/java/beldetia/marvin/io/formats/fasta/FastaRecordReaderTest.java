/*
 * Tests how FastaRecordReader splits text. A ">" line starts a record and ";" lines are dropped.
 * The options lose everything up to the colon, and text before the first header fails.
 */
package beldetia.marvin.io.formats.fasta;

import beldetia.marvin.io.MRecordParseException;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class FastaRecordReaderTest {

    private static FastaRecordReader reader(String text, String options) throws IOException {
        return new FastaRecordReader(
                new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), options);
    }

    @Test
    void splitsRecordsAtHeaderLinesAndDropsComments() throws Exception {
        // The ";comment" line inside the first entry is dropped and the sequence lines around it
        // are kept, each ending in a newline.
        FastaRecordReader reader = reader(">sp|P1|T_HUMAN\nGG\n;comment\nKK\n>lcl|d1\nACGTAC\n",
                "fasta:dna");
        assertEquals("dna", reader.getOptions());
        assertEquals("GG\nKK\n", reader.nextRecord().getString());
        // The header belongs to the record that the preceding nextRecord call returned, and keeps
        // its line break.
        assertEquals(">sp|P1|T_HUMAN\n", reader.getHeaderAsString());
        assertEquals("ACGTAC\n", reader.nextRecord().getString());
        assertEquals(">lcl|d1\n", reader.getHeaderAsString());
        // Once the last record has been read, nextRecord returns null.
        assertNull(reader.nextRecord());
    }

    @Test
    void emptyOptionsAndTextBeforeTheFirstHeader() throws Exception {
        // "fasta:" leaves an empty string, not null.
        assertEquals("", reader(">lcl|x\n", "fasta:").getOptions());
        FastaRecordReader reader = reader("ACGT\n>lcl|x\nACGT\n", null);
        // "ACGT" comes before any header line, so the first nextRecord call throws.
        MRecordParseException e = assertThrows(MRecordParseException.class, reader::nextRecord);
        assertTrue(e.getMessage().contains("No FASTA comment line found."));
    }
}
