package unnamed;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Pattern;

/**
 * Formats a number of days as duration text through a pattern built once in the constructor. The
 * constructor collects fields, each with a unit character, a position and a length, then rewrites
 * each field's span of the text into a java.util.Formatter specifier. appendTo turns the day count
 * into one Long per field and formats these in field order. The static accessors give code outside
 * the class access to the field list and to lastField.
 */
public class DurationFormat extends ValueFormatter2 {
    private final String pattern;
    /**
     * The three constants are one hour, one minute and one second expressed in days: 1/24, 1/1440
     * and 1/86400.
     */
    private static final double HOUR_IN_DAYS = 0.041666666666666664;
    private static final double MINUTE_IN_DAYS = 0.0006944444444444444;
    private static final Pattern FIELD_PATTERN = Pattern.compile("");
    private final List<Quantizer> fields = new ArrayList();
    private static final double SECOND_IN_DAYS = 1.1574074074074073E-5;
    private Quantizer lastField;

    public static Quantizer getLastField(DurationFormat format) {
        return format.lastField;
    }

    private Quantizer addField(char unit, int start, int length) {
        Quantizer field = new Quantizer(unit, start, length, unitInDays(unit, length));
        this.fields.add(field);
        return field;
    }

    public static Pattern emptyPattern() {
        return FIELD_PATTERN;
    }

    /**
     * Gives the size of one unit in days. '0' is a group of fractional-second digits, so with 3
     * digits it is one second divided by 1000.
     */
    private static double unitInDays(char unit, int digits) {
        switch(unit) {
            case '0':
                return 1.1574074074074073E-5 / Math.pow(10.0D, (double)digits);
            case '<':
            case '=':
            case '>':
            case '?':
            default:
                throw new IllegalArgumentException(DebugText.decode("") + unit);
            case 'h':
                return 0.041666666666666664D;
            case 'm':
                return 0.0006944444444444444D;
            case 's':
                return 1.1574074074074073E-5D;
        }
    }

    @Override
    public void formatTo(StringBuffer buffer, Object value) {
        this.appendTo(buffer, value);
    }

    public static Quantizer addFieldTo(DurationFormat format, char unit, int start, int length) {
        return format.addField(unit, start, length);
    }

    /**
     * Gives the number of this unit in the next larger one (24 hours, 60 minutes, 60 seconds), or
     * 10^digits for a fractional group, and is used as a field's modulus.
     */
    private static double unitScale(char unit, int digits) {
        switch(unit) {
            case '0':
                return Math.pow(10.0D, (double)digits);
            case '<':
            case '=':
            case '>':
            case '?':
            default:
                throw new IllegalArgumentException(Resources.decode("") + unit);
            case 'h':
                return 24.0D;
            case 'm':
                return 60.0D;
            case 's':
                return 60.0D;
        }
    }

    public static Quantizer setLastField(DurationFormat format, Quantizer field) {
        format.lastField = field;
        return field;
    }

    @Override
    public void appendTo(StringBuffer buffer, Object value) {
        double days = ((Number)value).doubleValue();
        // A negative value gets a leading minus sign and is then formatted by its magnitude, so
        // every field sees a non-negative day count.
        if (days < 0.0D) {
            buffer.append('-');
            days = -days;
        }

        Object[] values = new Long[this.fields.size()];

        for(int i = 0; i < this.fields.size(); ++i) {
            values[i] = this.fields.get(i).toLong(days);
        }

        Formatter formatter = new Formatter(buffer);
        formatter.format(this.pattern, values);
    }

    public DurationFormat(String format) {
        super(format);
        StringBuffer buffer = Replacer.replaceAll(format, Cursor2.DEFAULT, new ReplacementHandler(this, null));

        // replace each field, last first, with a format specifier of its width
        Quantizer field;
        // Walking from the last field backwards keeps the start offsets of earlier fields valid
        // while later spans change length.
        for(ListIterator iterator = this.fields.listIterator(this.fields.size()); iterator.hasPrevious(); buffer.replace(field.base, field.base + field.scale, DebugText.decode("") + field.scale + Resources.decode(""))) {
            field = (Quantizer)iterator.previous();
            // Only fields whose unit differs from lastField's get a modulus; any field sharing
            // lastField's unit is given none here.
            if (field.roundMode != this.lastField.roundMode) {
                field.modulus = unitScale(field.roundMode, field.scale);
            }
        }

        this.pattern = buffer.toString();
    }
}
