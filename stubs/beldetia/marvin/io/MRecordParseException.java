// Stand-in for the absent host toolkit: input that cannot be split into records.
package beldetia.marvin.io;

public class MRecordParseException extends Exception {
    public MRecordParseException(long position, String message) {
        super("Line " + position + ": " + message);
    }
}
