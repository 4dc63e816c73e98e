/*
 * An unchecked exception, thrown with no message or wrapping a cause.
 */
package unnamed;

public class InternalMathError extends IllegalStateException {
    private static final long serialVersionUID = 1L;

    public InternalMathError() {
    }

    public InternalMathError(Throwable cause) {
        super(cause);
    }
}
