/*
 * Sorts a string into EMPTY, INTEGER, DECIMAL or TEXT by parsing it with a NumberFormat for the
 * configured locale.
 */
package unnamed;

import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * Tells an empty string, a whole number, a decimal number and text apart.
 */
public class DefaultStringResolver implements StringResolver {
    private final ResolverConfig config;

    public DefaultStringResolver(ResolverConfig config) {
        this.config = config;
    }

    public StringDomain resolve(String stringValue) {
        // Null is treated like an empty string, and surrounding blanks are dropped before any
        // test.
        String value = stringValue == null ? "" : stringValue.trim();
        if (value.isEmpty())
            return StringDomain.EMPTY;
        ParsePosition position = new ParsePosition(0);
        Number number = NumberFormat.getInstance(config.getLocale()).parse(value, position);
        // The parse must use up the whole trimmed string: "12abc" yields 12 but stops at index 2,
        // not 5, so it is TEXT.
        if (number == null || position.getIndex() != value.length())
            return StringDomain.TEXT;
        // NumberFormat gives a Long for a whole value that fits and a Double otherwise, so "42" is
        // INTEGER and "4.5" is DECIMAL.
        return number instanceof Long ? StringDomain.INTEGER : StringDomain.DECIMAL;
    }
}
