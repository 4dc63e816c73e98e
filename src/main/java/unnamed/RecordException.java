/*
 * A checked exception carrying only a message, so callers must catch or declare it.
 */
package unnamed;

/**
 * Thrown where an embedded object's data is not laid out as it must be.
 */
public class RecordException extends Exception {
    private static final long serialVersionUID = 1L;

    public RecordException(String message) {
        super(message);
    }
}
