/*
 * Formats a double for a number format index and pattern. Index 0 or a null pattern uses the
 * locale's general NumberFormat. Built-in date indices, and patterns made only of date and time
 * parts, treat the value as days from a base day and go through MacDateFormat. Any other value
 * goes through a DecimalFormat built from one ';' section of the pattern.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Locale;

/**
 * Writes a cell's number the way its number format asks: dates and times (a day number)
 * through the date format, other numbers through a decimal pattern of the format's section
 * for their sign; the general format and what the patterns cannot read as plain numbers.
 */
public final class UnitFormatter {
    private final Locale locale;
    private final NumberFormat general;

    public UnitFormatter(Locale locale) {
        this.locale = locale;
        general = NumberFormat.getInstance(locale);
    }

    public String format(double value, int index, String pattern) {
        if (index == 0 || pattern == null) {
            return general.format(value);
        }
        if (isDate(index, pattern)) {
            // Fractional days become milliseconds, rounded: 1.5 days is 129,600,000 ms, which is
            // noon of the second day.
            long millis = Math.round(value * 86400000d);
            // The day count is added to the base day at local midnight and then placed in the
            // system default zone.
            Date date = Date.from(LocalDate.of(1899, 12, 30).atStartOfDay().plus(millis, ChronoUnit.MILLIS)
                    .atZone(ZoneId.systemDefault()).toInstant());
            return new MacDateFormat(pattern).format(date);
        }
        // Only the first two sections are read. For example, "0.00;(0.00)" with −2.5 picks
        // "(0.00)" and the value 2.5, giving "(2.50)". With one section, a negative value keeps
        // its sign and DecimalFormat adds the minus.
        String[] sections = pattern.split(";");
        String section = sections[0];
        if (value < 0 && sections.length > 1) {
            section = sections[1];
            value = -value;
        }
        try {
            // "0.00E+00" becomes "0.00E00", since DecimalFormat's exponent takes no plus sign.
            return new DecimalFormat(section.replace("E+", "E"), DecimalFormatSymbols.getInstance(locale)).format(value);
        } catch (IllegalArgumentException e) {
            // Sections that DecimalFormat rejects fall back to the general format.
            return general.format(value);
        }
    }

    // a built-in date or time format, or a format of date and time parts only
    private static boolean isDate(int index, String pattern) {
        // These built-in indices count as dates whatever their pattern holds.
        if ((index >= 14 && index <= 22) || (index >= 45 && index <= 47)) {
            return true;
        }
        // Quoted text, backslash-escaped characters and bracketed parts are removed before the
        // test.
        String parts = pattern.replaceAll("\"[^\"]*\"|\\\\.|\\[[^\\]]*\\]", "");
        // What remains must be date and time letters and separators, with at least one letter,
        // optionally followed by zeros and an am/pm marker such as "AM/PM". For example
        // "yyyy-mm-dd h:mm" passes and "0.00" does not.
        return parts.matches("[yYmMdDhHsS\\-/,. :]*[yYmMdDhHsS][yYmMdDhHsS\\-/,. :]*0*(?:[aApP][mM]?/[aApP][mM]?)?");
    }
}
