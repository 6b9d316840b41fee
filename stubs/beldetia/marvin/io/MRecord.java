// Stand-in for the absent host toolkit: one record split off by a record reader. Only its text is
// kept: nothing here reads its offsets, line count or line breaks.
package beldetia.marvin.io;

public class MRecord {
    private final String string;

    public MRecord(long start, long end, int lineCount, String string, String header,
            int[] lineBreaks) {
        this.string = string;
    }

    public String getString() {
        return string;
    }
}
