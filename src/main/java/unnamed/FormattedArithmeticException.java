package unnamed;

import java.util.Locale;

/**
 * Arithmetic exception whose message is built from a pattern and its arguments.
 */
public final class FormattedArithmeticException extends ArithmeticException {
    /** Explicit serialVersionUID. */
    private static final long serialVersionUID = 5305498554076846637L;

    /** Pattern used to build the message. */
    public final LocalizedText pattern;

    /** Arguments used to build the message. */
    public final Object[] arguments;

    /** {@inheritDoc} */
    @Override
    public String getMessage() {
        return ExceptionFactory.format(Locale.US, pattern, arguments);
    }

    /** {@inheritDoc} */
    @Override
    public String getLocalizedMessage() {
        return ExceptionFactory.format(Locale.getDefault(), pattern, arguments);
    }

    /**
     * Simple constructor.
     * @param pattern Message pattern.
     * @param args Arguments.
     */
    public FormattedArithmeticException(LocalizedText pattern, Object[] args) {
        this.pattern   = pattern;
        this.arguments = args;
    }
}
