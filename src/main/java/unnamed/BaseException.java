/*
 * Constructors pass an optional message and cause straight to Exception, so all subclasses can be
 * thrown and caught as one checked type.
 */
package unnamed;

/**
 * Base of the checked errors of reading and writing image data.
 */
public class BaseException extends Exception {
    public BaseException() {
    }

    public BaseException(Throwable cause) {
        super(cause);
    }

    public BaseException(String message) {
        super(message);
    }

    public BaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
