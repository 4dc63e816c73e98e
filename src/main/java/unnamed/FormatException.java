/*
 * An unchecked exception for data not in the expected form, with constructors for no message, a
 * message, or a message and a cause.
 */
package unnamed;

/**
 * Thrown when data is not in the form expected, as when ExifTool gives no usable image for a request.
 */
public class FormatException extends RuntimeException {

    public FormatException() {
    }

    public FormatException(String message, Throwable cause) {
        super(message, cause);
    }

    public FormatException(String message) {
        super(message);
    }
}
