/*
 * A checked exception carrying only a message, so callers must catch it or declare it.
 */
package unnamed;

/**
 * Thrown when encoded text is malformed for its encoding.
 */
public class Utf8FormatException extends Exception {
    private static final long serialVersionUID = 1L;

    public Utf8FormatException(String message) {
        super(message);
    }
}
