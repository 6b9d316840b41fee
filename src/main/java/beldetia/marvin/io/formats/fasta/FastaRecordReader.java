/*
 * Splits a FASTA stream into records, one per '>' header line. nextRecord reads the header, and
 * readSequence then gathers lines up to the next header or end of input. The header-free text goes
 * into an MRecord with its file offsets, and the header is kept for getHeaderAsString.
 */
package beldetia.marvin.io.formats.fasta;

import beldetia.marvin.io.MRecord;
import beldetia.marvin.io.MRecordParseException;
import beldetia.marvin.io.formats.AbstractMRecordReader;

import java.io.IOException;
import java.io.InputStream;

public class FastaRecordReader extends AbstractMRecordReader {
    private String header;
    private String options;

    public FastaRecordReader(InputStream in, String options)
            throws IOException {

        super(in, options);

        this.options = options;
        if ("fasta:".equals(options)) {
            this.options = "";
        }
    }

    public String getOptions() {
        String retval = super.getOptions();

        // The base reader's options win; the local copy, with "fasta:" stored as empty, is the
        // fallback.
        if ((retval == null) || (retval.length() == 0)) {
            retval = options;
        }
        return retval;
    }

    public MRecord nextRecord()
            throws MRecordParseException, IOException {

        long start = getFilePointer();
        StringBuffer record = new StringBuffer();

        // FIXME: needs a loop to allow several lines for header?
        String h1 = readLine();
        if (h1 == null) {
            return null;
        }

        // Text before the first header is rejected.
        if (!h1.startsWith(">")) {
            throw new MRecordParseException(getPosition(),
                    "No FASTA comment line found.");
        }
        header = h1 + "\n";

        readSequence(record);

        int lc = getLineCount() - 1;
        long end = getFilePointer();

        int[] breaks = endRecord(false);

        return new MRecord(start, end, lc, record.toString(), null, breaks);
    }

    private void readSequence(StringBuffer record)
            throws IOException {

        String line = null;
        boolean foundEnd = false;

        while (!foundEnd) {
            line = readLine();
            if (line == null)
                return;
            if (line.startsWith(";")) {
                continue;
            } else if (line.startsWith(">")) {
                // The next header is pushed back so the following nextRecord reads it.
                putBackLine();
                foundEnd = true;
            } else {
                appendLine(record, line);
            }
        }
    }

    public MRecord skipRecord()
            throws MRecordParseException, IOException {

        // Skipping parses like reading, so it also replaces the stored header.
        return nextRecord();
    }

    public String getHeaderAsString() {
        return header;
    }
}
