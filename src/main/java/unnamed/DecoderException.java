/*
 * A checked exception that carries a message and the cause it wraps.
 */
package unnamed;

/**
 * Thrown when an object can't be encoded.
 */
public class DecoderException extends Exception {
    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
