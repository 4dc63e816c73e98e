/*
 * Holds a pattern, a code and flattened arguments, and builds its message text only when asked,
 * through LocalizedMessages.formatMessagePair with the chosen locale.
 */
package unnamed;

import java.util.Locale;

/**
 * An illegal-argument exception with a localizable message.
 */
public class FormattedException3
        extends IllegalArgumentException
        implements LocalizedThrowable {

    private static final long SERIAL_ID = -6024911025449780478L;

    private final LocalizedText code;

    private final LocalizedText pattern;

    private final Object[] arguments;

    public FormattedException3(final LocalizedText code, Object... arguments) {
        // Passes null as the pattern, so only the code and arguments are given to the formatter.
        this(null, code, arguments);
    }

    public FormattedException3(final LocalizedText pattern, final LocalizedText code, Object... arguments) {
        this.pattern = pattern;
        this.code = code;
        // The arguments are flattened once here. getArguments hands out a clone, so callers cannot
        // replace elements of the array that later formatting reads.
        this.arguments = ArrayFlattener.flatten(arguments);
    }

    public LocalizedText getPattern() {
        return pattern;
    }

    public LocalizedText getCode() {
        return code;
    }

    public Object[] getArguments() {
        return arguments.clone();
    }

    /**
     * getMessage always formats for Locale.US, while getLocalizedMessage uses the JVM default
     * locale, so the two texts can differ.
     */
    @Override
    public String getMessage() { return format(Locale.US); }
    @Override
    public String getLocalizedMessage() { return format(Locale.getDefault()); }
    public String format(final Locale locale) { return LocalizedMessages.formatMessagePair(locale, pattern, code, arguments); }
}
