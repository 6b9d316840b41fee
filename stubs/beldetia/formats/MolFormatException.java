// Stand-in for the absent host toolkit: input that cannot be read as a molecule.
package beldetia.formats;

public class MolFormatException extends Exception {
    public MolFormatException(String message) {
        super(message);
    }

    public MolFormatException(String message, Throwable cause) {
        super(message, cause);
    }

    public MolFormatException(Throwable cause) {
        super(cause);
    }
}
