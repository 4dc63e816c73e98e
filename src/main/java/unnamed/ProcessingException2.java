/*
 * Exception carrying only a cause, which is passed straight to AppRuntimeException.
 */
package unnamed;

/**
 * Thrown when a method that an expression names can't be found.
 */
public class ProcessingException2 extends AppRuntimeException {
    public ProcessingException2(Throwable cause) {
        super(cause);
    }
}
