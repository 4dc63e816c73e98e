/*
 * An end-of-file exception carrying a LocalizedText pattern and its arguments, formatted through
 * ExceptionFactory only when a message is asked for.
 */
package unnamed;

import java.io.EOFException;
import java.util.Locale;

public final class FormattedEOFException extends EOFException {

    private static final long serialVersionUID = 6067985859347601503L;

    public final LocalizedText pattern;

    public final Object[] arguments;

    public FormattedEOFException(final LocalizedText pattern, final Object[] arguments) {
        super();
        this.pattern = pattern;
        this.arguments = arguments;
    }

    @Override
    public String getLocalizedMessage() {
        // Uses the JVM default locale, while getMessage always formats in Locale.US.
        return ExceptionFactory.format(Locale.getDefault(), pattern, arguments);
    }

    @Override
    public String getMessage() {
        return ExceptionFactory.format(Locale.US, pattern, arguments);
    }
}
