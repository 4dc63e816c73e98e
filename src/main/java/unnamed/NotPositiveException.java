/*
 * Carries the rejected number, with NOT_STRICTLY_POSITIVE as the pattern by default or with a
 * pattern the caller supplies.
 */
package unnamed;

public class NotPositiveException extends BaseRange {
    private static final long serialVersionUID = 1L;

    public NotPositiveException(Number value) {
        super(ErrorMessages2.NOT_STRICTLY_POSITIVE, value);
    }

    public NotPositiveException(LocalizedText pattern, Number value) {
        super(pattern, value);
    }
}
