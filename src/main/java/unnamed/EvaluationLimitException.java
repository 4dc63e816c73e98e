/*
 * Signals a failed function evaluation; the localized pattern and its arguments go unchanged to
 * LocalizedException2.
 */
package unnamed;

/**
 * Thrown when a function cannot be evaluated.
 */
public class EvaluationLimitException extends LocalizedException2 {
    public EvaluationLimitException(LocalizedText pattern, Object... arguments) {
        super(pattern, arguments);
    }
}
