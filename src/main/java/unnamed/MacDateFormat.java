/*
 * Formats dates and numeric millisecond offsets with a SimpleDateFormat whose pattern comes from
 * rewriting the given pattern's date tokens through DateTokenFormatter. appendTo turns null and
 * numbers into Dates counted from the start of 1904 in the default zone. It then copies the
 * formatted characters, swapping the millisecond field for a fraction formatted by pattern and the
 * AM/PM field for a single letter whose case follows the flags. The pattern and flags change only
 * through the static setters.
 */
package unnamed;

import java.text.AttributedCharacterIterator;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;

public class MacDateFormat extends ValueFormatter2 {

    private String pattern;
    private final DateFormat dateFormat;
    private boolean upperCaseAmPm;
    private boolean showAmPm;
    private boolean showMillis;
    /**
     * Created during class initialization, before the static block sets epoch1904 and epochMillis.
     * The constructor reads neither of them. formatTo always formats through this shared instance,
     * not through the receiver.
     */
    private static final ValueFormatter2 delegate = new MacDateFormat(Interpolation.unscrambleString(""));
    private static final long epochMillis;
    private static final Date epoch1904;

    public static boolean isShowMillis(MacDateFormat dateFormat) {
        return dateFormat.showMillis;
    }

    public MacDateFormat(String formatPattern) {
        super(formatPattern);
        DateTokenFormatter tokenFormatter = new DateTokenFormatter(this, null);
        // Text matching Cursor2.DATE_TOKEN_PATTERN is replaced through tokenFormatter, and
        // applyDeferred then completes the buffer. The result becomes the SimpleDateFormat
        // pattern.
        StringBuffer buffer = Replacer.replaceAll(formatPattern, Cursor2.DATE_TOKEN_PATTERN, tokenFormatter);
        tokenFormatter.applyDeferred(buffer);
        dateFormat = new SimpleDateFormat(buffer.toString());
    }

    public static boolean setUpperCaseAmPm(MacDateFormat dateFormat, boolean upperCaseAmPm) {
        dateFormat.upperCaseAmPm = upperCaseAmPm;
        return upperCaseAmPm;
    }

    @Override
    public void appendTo(StringBuffer buffer, Object dateValue) {
        Object dateObject = dateValue;
        if (dateValue == null) {
            // Null is treated as 0.0 and therefore prints as the base date itself.
            dateObject = 0.0;
        }

        if (dateObject instanceof Number) {
            Number number = (Number) dateObject;
            double numValue = number.doubleValue();
            if (numValue == 0.0) {
                dateObject = epoch1904;
            } else {
                // The number counts milliseconds after the base date and is truncated to a long.
                // For example, 86,400,000 lands one day after it.
                dateObject = new Date((long) (epochMillis + numValue));
            }
        }

        AttributedCharacterIterator charIterator = dateFormat.formatToCharacterIterator(dateObject);
        boolean amPmHandled = false;
        boolean millisHandled = false;
        charIterator.first();

        for (char currentChar = charIterator.first(); currentChar != '\uffff'; currentChar = charIterator.next()) {
            // On the first character of the millisecond field, formats the milliseconds as a
            // fraction of a second with pattern and deletes the first two characters it produced.
            // For example, if pattern gives "0.250" for 250 ms, "250" remains. The rest of that
            // field is skipped.
            if (charIterator.getAttribute(DateFormat.Field.MILLISECOND) != null) {
                if (!millisHandled) {
                    Date dateVal = (Date) dateObject;
                    int startLength = buffer.length();
                    Formatter formatter = new Formatter(buffer);
                    long millisTime = dateVal.getTime() % 1000L;
                    formatter.format(DEFAULT_LOCALE, pattern, Double.valueOf(millisTime / 1000.0));
                    buffer.delete(startLength, startLength + 2);
                    millisHandled = true;
                }
            } else if (charIterator.getAttribute(DateFormat.Field.AM_PM) != null) {
                // Only the first character of the AM/PM text is used. The second letter, M or m,
                // follows only when showMillis is true.
                if (!amPmHandled) {
                    if (showAmPm) {
                        if (upperCaseAmPm) {
                            buffer.append(Character.toUpperCase(currentChar));
                            if (showMillis) {
                                buffer.append('M');
                            }
                        } else {
                            buffer.append(Character.toLowerCase(currentChar));
                            if (showMillis) {
                                buffer.append('m');
                            }
                        }
                    }
                    amPmHandled = true;
                }
            } else {
                buffer.append(currentChar);
            }
        }
    }

    public static boolean isShowAmPm(MacDateFormat dateFormat) {
        return dateFormat.showAmPm;
    }

    public static boolean setShowMillis(MacDateFormat dateFormat, boolean showMillis) {
        dateFormat.showMillis = showMillis;
        return showMillis;
    }

    public static String setPattern(MacDateFormat dateFormat, String pattern) {
        dateFormat.pattern = pattern;
        return pattern;
    }

    public static boolean setShowAmPm(MacDateFormat dateFormat, boolean showAmPm) {
        dateFormat.showAmPm = showAmPm;
        return showAmPm;
    }

    @Override
    public void formatTo(StringBuffer buffer, Object value) {
        delegate.appendTo(buffer, value);
    }

    static {
        Calendar calendar = Calendar.getInstance();
        // Base date that numeric values are counted from
        calendar.set(1904, 0, 1, 0, 0, 0);
        // epoch1904 is used for an exact zero. epochMillis is the base that every other number is
        // added to.
        epoch1904 = calendar.getTime();
        epochMillis = calendar.getTimeInMillis();
    }
}
