/*
 * Checked exception that carries the ErrorValue a formula returns; fail and invalid build ones for
 * VALUE_INVALID and REF_INVALID. No message is passed to Exception, so getMessage returns null.
 */
package unnamed;

/**
 * Thrown when a formula function cannot evaluate its arguments; carries the error value to hand back.
 */
public final class ComputeException extends Exception {

    private final ErrorValue errorValue;

    public ComputeException(ErrorValue errorValue) {
        this.errorValue = errorValue;
    }

    public ErrorValue getErrorValue() {
        return errorValue;
    }

    // an argument of the wrong kind
    public static ComputeException fail() {
        return new ComputeException(ErrorValue.VALUE_INVALID);
    }

    // an index that names no row or column
    public static ComputeException invalid() {
        return new ComputeException(ErrorValue.REF_INVALID);
    }

    // Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
    public static String decodeText(Object s) {
        // Null passes through; a non-String argument throws ClassCastException.
        return (String) s;
    }
}
