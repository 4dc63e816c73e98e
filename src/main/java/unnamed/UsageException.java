/*
 * A checked exception carrying only a message, so callers must catch it or declare it.
 */
package unnamed;

/**
 * Thrown when the command line is not used as the program expects.
 */
public class UsageException extends Exception {
    private static final long serialVersionUID = 1L;

    public UsageException(String message) {
        super(message);
    }
}
