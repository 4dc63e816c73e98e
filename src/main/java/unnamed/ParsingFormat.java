/*
 * Base Format with parsing helpers that move a ParsePosition through a source string.
 * parseWithSpecials reads a number and falls back to the parenthesised forms that formatSpecial
 * writes for NaN and infinities, so the two round-trip. consumeLiteral, nextNonWhitespaceChar and
 * unreadChar move the index across literals and whitespace, and the static factories make a
 * NumberFormat capped at two fraction digits.
 */
package unnamed;

import java.text.FieldPosition;
import java.text.Format;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

public abstract class ParsingFormat extends Format {

    private static final long serialVersionUID = 5358685519349262494L;
    
    public Number parseWithSpecials(final String source, final NumberFormat numberFormat, final ParsePosition pos) {
        Number result = null;
        final int startIndex = pos.getIndex();
        result = numberFormat.parse(source, pos);
        final int endIndex = pos.getIndex();
        // An unmoved index means the number format matched nothing, so "(NaN)", "(Infinity)" and
        // "(-Infinity)" are tried in turn; if none matches, null is returned with the index
        // unchanged.
        if (startIndex == endIndex) {
            double[] specials = {Double.NaN, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY};
            for(int i=0; i<specials.length; i++) {
                result = parseSpecialDouble(source, specials[i], pos);
                if (result != null) {
                    break;
                }
            }
        }
        return result;
    }

    
    private Number parseSpecialDouble(final String source, final double value, final ParsePosition pos) {
        Number result = null;
        final StringBuilder stringValueBuilder = new StringBuilder();
        stringValueBuilder.append('(');
        stringValueBuilder.append(value);
        stringValueBuilder.append(')');
        int subStringLength = stringValueBuilder.length();
        int startIndex = pos.getIndex();
        int endIndex = startIndex + subStringLength;
        // Needs an exact, case-sensitive match of the whole bracketed text; only then does the
        // index move past it.
        if (endIndex <= source.length() && source.substring(startIndex, endIndex).compareTo(stringValueBuilder.toString()) == 0) {
            result = value;
            pos.setIndex(endIndex);
        }
        return result;
    }

    
    public static NumberFormat createNumberFormat(final Locale locale) {
        final NumberFormat numberFormat = NumberFormat.getInstance(locale);
        // With two fraction digits, 1.23456 formats as 1.23.
        numberFormat.setMaximumFractionDigits(2);
        return numberFormat;
    }

    public static NumberFormat createDefaultNumberFormat() {
        return createNumberFormat(Locale.getDefault());
    }

    public boolean consumeLiteral(final String source, final String stringToConsume, final ParsePosition pos) {
        final int position = pos.getIndex();
        final int newPosition = position + stringToConsume.length();
        // A position already at the end fails even for an empty literal. On failure the index
        // stays put and the error index marks where matching began.
        if (position >= source.length() || newPosition > source.length()) {
            pos.setIndex(position);
            pos.setErrorIndex(position);
            return false;
        } else {
            final String stringToRead = source.substring(position, newPosition);
            if (stringToRead.compareTo(stringToConsume) != 0) {
                pos.setIndex(position);
                pos.setErrorIndex(position);
                return false;
            } else {
                pos.setIndex(newPosition);
                return true;
            }
        }
    }

    public void unreadChar(final String source, final ParsePosition pos) {
        // Skipping whitespace leaves the index just past the first non-whitespace character, so
        // backing up one points at that character. At the end of the source the index does not
        // move, and the step back still happens.
        nextNonWhitespaceChar(source, pos);
        final int startIndex = pos.getIndex();
        pos.setIndex(startIndex - 1);
    }


    // XOR-decodes the string from its end, alternating between two keys
    public static String transformChars(final Object aString) {
        int j=((4 << 3) ^ 1);
        final int stringLength = ((String) aString).length();
        final char[] chars = new char[stringLength];
        j=((3 ^ 5) << 4 ^ (1 << 1));
        final int i=((3 ^ 5) << 4 ^ (5 << 1));
        // Characters are taken from the end backward, alternating between the two masks, so the
        // last character always gets i and the one before it j. A non-String argument fails the
        // cast with ClassCastException.
        int index = stringLength - 1;
        while (index >= 0) {
            chars[index] = (char) (((String) aString).charAt(index) ^ i);
            index--;
            if (index < 0) {
                break;
            }
            chars[index] = (char) (((String) aString).charAt(index) ^ j);
            index--;
        }
        return new String(chars);
    }

    public char nextNonWhitespaceChar(final String source, final ParsePosition pos) {
        char result = '\0';
        int position = pos.getIndex();
        final int stringLength = source.length();
        if (position < stringLength) {
            char c;
            // Example: at index 0 of "  x1" it reads two spaces and 'x', leaves the index at 3 and
            // returns 'x'.
            do {
                c = source.charAt(position++);
            } while(Character.isWhitespace(c) && position < stringLength);
            pos.setIndex(position);
            // '\0' is returned when nothing is left to read.
            if (position < stringLength) {
                result = c;
            }
        }
        return result;
    }

    public StringBuffer formatSpecial(final double specialValue, final NumberFormat format, final StringBuffer toAppendTo,
            final FieldPosition pos) {
        // NaN and infinities are written as "(NaN)", "(Infinity)" or "(-Infinity)", matching
        // parseSpecialDouble; other values go through the given format.
        if (Double.isNaN(specialValue) || Double.isInfinite(specialValue)) {
            toAppendTo.append('(');
            toAppendTo.append(specialValue);
            toAppendTo.append(')');
        } else {
            format.format(specialValue, toAppendTo, pos);
        }
        return toAppendTo;
    }

}
