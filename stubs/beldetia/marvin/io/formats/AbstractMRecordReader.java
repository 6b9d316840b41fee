// Stand-in for the absent host toolkit: reads lines for a record reader and counts its bytes and
// lines.
package beldetia.marvin.io.formats;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractMRecordReader {
    private final InputStream in;
    private final String options;
    private final List<Integer> lineBreaks = new ArrayList<>();
    private String lastLine;
    private int lastLength;
    private boolean putBack;
    private long filePointer;
    private int lineCount;
    private long position;

    protected AbstractMRecordReader(InputStream in, String options) {
        this.in = new BufferedInputStream(in);
        this.options = options;
    }

    /** The next line without its line break, or null at the end of the input. */
    protected String readLine() throws IOException {
        if (!putBack) {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            int c;
            while ((c = in.read()) >= 0 && c != '\n') {
                line.write(c);
            }
            if (c < 0 && line.size() == 0) {
                return null;
            }
            lastLength = line.size() + (c < 0 ? 0 : 1);
            lastLine = line.toString(StandardCharsets.UTF_8).replaceFirst("\r$", "");
        }
        putBack = false;
        filePointer += lastLength;
        lineCount++;
        position++;
        return lastLine;
    }

    /** The next readLine gives the last line again. */
    protected void putBackLine() {
        putBack = true;
        filePointer -= lastLength;
        lineCount--;
        position--;
    }

    protected void appendLine(StringBuffer record, String line) {
        record.append(line).append('\n');
        lineBreaks.add(record.length() - 1);
    }

    /**
     * Closes the current record and gives the offsets of the line breaks in its text. The flag
     * is the host's; FastaRecordReader passes false and this stand-in has no use for it.
     */
    protected int[] endRecord(boolean flag) {
        int[] breaks = lineBreaks.stream().mapToInt(Integer::intValue).toArray();
        lineBreaks.clear();
        lineCount = 0;
        return breaks;
    }

    /** Bytes read so far. */
    protected long getFilePointer() {
        return filePointer;
    }

    /** Lines read since the current record began. */
    protected int getLineCount() {
        return lineCount;
    }

    /** Number of the last line read in the whole input. */
    protected long getPosition() {
        return position;
    }

    /** The part of the options after the first colon, all of them when there is none. */
    public String getOptions() {
        return options == null ? null : options.substring(options.indexOf(':') + 1);
    }
}
