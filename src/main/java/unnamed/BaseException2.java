/*
 * Unchecked counterpart of BaseException. Its constructors pass the message and cause to
 * RuntimeException. Its two static helpers only cast their argument to String, so a non-String
 * argument throws ClassCastException and null comes back as null.
 */
package unnamed;

/**
 * Base of the unchecked errors of processing.
 */
public class BaseException2 extends RuntimeException {
    public BaseException2() {
    }

    public BaseException2(String message, Throwable cause) {
        super(message, cause);
    }

    public BaseException2(Throwable cause) {
        super(cause);
    }

    public BaseException2(String message) {
        super(message);
    }

    // Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
    public static String decode(Object s) {
        return (String) s;
    }

    public static String getSeparator(Object s) {
        return (String) s;
    }
}
