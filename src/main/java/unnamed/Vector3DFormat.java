/*
 * A java.text.Format that writes a Vector3D2 as "{x; y; z}", with each coordinate passed to
 * formatSpecial with the given NumberFormat. parseObject reads the same shape back: '{', then each
 * number after its delimiter, then '}', calling unreadChar before each delimiter. On any failure
 * the parse position is restored and null is returned, so callers can tell a failed parse by the
 * null result and the unmoved index.
 */
package unnamed;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * Formats a Vector3D2 as its three coordinates between braces.
 */
public class Vector3DFormat extends ParsingFormat {

    private static final long serialVersionUID = -5447606608652576301L;

    private static final String OPEN = "{";
    private static final String CLOSE = "}";
    private static final String SEPARATOR = "; ";

    private final NumberFormat numberFormat;

    public Vector3DFormat(NumberFormat numberFormat) {
        this.numberFormat = numberFormat;
    }

    public static Vector3DFormat createDefault() {
        return new Vector3DFormat(createDefaultNumberFormat());
    }

    @Override
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        Vector3D2 vector = (Vector3D2) obj;
        // The field position starts empty and is passed on to formatSpecial for each coordinate.
        pos.setBeginIndex(0);
        pos.setEndIndex(0);
        toAppendTo.append(OPEN);
        // With a number format that prints these as 1, 2.5 and −3, the vector (1, 2.5, −3) becomes
        // "{1; 2.5; −3}".
        formatSpecial(vector.getX(), numberFormat, toAppendTo, pos);
        toAppendTo.append(SEPARATOR);
        formatSpecial(vector.getY(), numberFormat, toAppendTo, pos);
        toAppendTo.append(SEPARATOR);
        formatSpecial(vector.getZ(), numberFormat, toAppendTo, pos);
        return toAppendTo.append(CLOSE);
    }

    @Override
    public Object parseObject(String source, ParsePosition pos) {
        // Kept so that a failed parse can put pos back where it began.
        final int start = pos.getIndex();
        double[] coordinates = new double[3];
        for (int i = 0; i < 3; i++) {
            unreadChar(source, pos);
            // The first number must follow '{' and the others ';'. trim drops the space of "; ",
            // so that space is not required as part of the literal.
            Number value = consumeLiteral(source, i == 0 ? OPEN.trim() : SEPARATOR.trim(), pos)
                    ? parseWithSpecials(source, numberFormat, pos) : null;
            // A missing delimiter or an unreadable number rewinds to the start, leaving the index
            // as it was on entry.
            if (value == null) {
                pos.setIndex(start);
                return null;
            }
            coordinates[i] = value.doubleValue();
        }
        unreadChar(source, pos);
        // A closing '}' must follow the third number, or the parse rewinds the same way.
        if (!consumeLiteral(source, CLOSE.trim(), pos)) {
            pos.setIndex(start);
            return null;
        }
        return new Vector3D2(coordinates[0], coordinates[1], coordinates[2]);
    }
}
