// Stand-in for the absent host toolkit: a sequence that cannot be built, keyed by the code at fault.
package beldetia.core;

public class SequenceBuildingException extends Exception {
    private final String errorKey;

    public SequenceBuildingException(String message, String errorKey) {
        super(message);
        this.errorKey = errorKey;
    }

    public String getErrorKey() {
        return errorKey;
    }
}
