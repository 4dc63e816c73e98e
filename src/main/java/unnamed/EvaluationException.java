/*
 * Signals failed evaluation of the equations at a state, built from a localized pattern with
 * arguments or from a cause.
 */
package unnamed;

/**
 * Thrown when the equations cannot be evaluated at a state.
 */
public class EvaluationException extends LocalizedException2 {
    public EvaluationException(LocalizedText pattern, Object... arguments) {
        super(pattern, arguments);
    }

    public EvaluationException(Throwable cause) {
        super(cause);
    }
}
