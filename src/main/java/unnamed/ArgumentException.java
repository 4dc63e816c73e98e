package unnamed;

/**
 * Exception built from a message pattern and its arguments.
 */
public class ArgumentException extends ExceptionFactory {
    /**
     * Construct the exception from a pattern string.
     *
     * @param specific message pattern
     * @param args arguments passed to the formatter
     */
    public ArgumentException(final String specific,
                          final Object[] args) {
        super(new TextValue2(specific), args);
    }

    /**
     * Construct the exception.
     *
     * @param specific message pattern
     * @param args arguments passed to the formatter
     */
    public ArgumentException(final LocalizedText specific,
                          final Object[] args) {
        super(specific, args);
    }

    /** serialVersionUID */
    private static final long serialVersionUID = 3814333035048617048L;
}
