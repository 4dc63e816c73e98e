/*
 * Unchecked, so it needs no throws clause; carries only a message.
 */
package unnamed;

/**
 * Thrown when the bytes of a record don't fit its format.
 */
public class RecordParseException extends RuntimeException {
    public RecordParseException(String message) {
        super(message);
    }
}
