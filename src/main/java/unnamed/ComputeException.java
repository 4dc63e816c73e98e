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

    // Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
    public static String decodeText(Object s) {
        return (String) s;
    }
}
