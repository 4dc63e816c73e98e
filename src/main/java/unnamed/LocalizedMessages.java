/*
 * Formats a general and a specific localized pattern with the same arguments and locale, then
 * joins them, general first, skipping whichever is null; both null give an empty string.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.Locale;

public class LocalizedMessages {
    public static String formatMessagePair(Locale locale, LocalizedText specific, LocalizedText general, Object... arguments) {
        StringBuilder sb = new StringBuilder();
        if (general != null) {
            sb.append(new MessageFormat(general.localize(locale), locale).format(arguments));
        }
        if (specific != null) {
            sb.append(new MessageFormat(specific.localize(locale), locale).format(arguments));
        }
        return sb.toString();
    }

    private LocalizedMessages() {
    }
}
