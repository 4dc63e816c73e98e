/*
 * Turns formula arguments into numbers, integers, texts and truth values, and raises
 * ComputeException with an ErrorValue whenever an argument cannot serve. Error values given as
 * arguments are rethrown as they are, so they pass through a function unchanged.
 */
package unnamed;

/**
 * Resolves the arguments of formula functions to plain values; decodeText is a stand-in for a hidden-string decoder.
 */
public class Messages {
    // the value an argument stands for; an error value is thrown
    public static DataStream operand(DataStream value, int row, int column) throws ComputeException {
        if (value instanceof ErrorValue) {
            throw new ComputeException((ErrorValue) value);
        }
        return value;
    }

    // a result that is no finite number is the number error
    public static void checkValue(double result) throws ComputeException {
        // A division such as 1/0 yields Infinity and 0/0 yields NaN; both become the number error
        // instead of a value.
        if (Double.isNaN(result) || Double.isInfinite(result)) {
            throw new ComputeException(ErrorValue.NUM_ERROR);
        }
    }

    public static double asDouble(DataStream value) throws ComputeException {
        // Numbers are read directly, and a labeled value is trimmed and parsed, so " 2.5 " gives
        // 2.5 while "abc" gives the value error; any other kind, null included, also gives the
        // value error.
        if (value instanceof ValueSource4) {
            return ((ValueSource4) value).readValue();
        }
        if (value instanceof LabeledValue2) {
            try {
                return Double.parseDouble(((LabeledValue2) value).getLabel().trim());
            } catch (NumberFormatException e) {
                throw new ComputeException(ErrorValue.VALUE_INVALID);
            }
        }
        throw new ComputeException(ErrorValue.VALUE_INVALID);
    }

    // the truth an argument stands for, null for none (a string stands for none when stringsAreBlanks)
    public static Boolean toBoolean(DataStream value, boolean stringsAreBlanks) throws ComputeException {
        // Checks run in order: truth values first, then texts, then numbers. For numbers, NaN is
        // the value error, 0 is false and any other number, such as -3, is true. An error value is
        // rethrown, and any other kind, null included, gives null.
        if (value instanceof BooleanValue) {
            return ((BooleanValue) value).getValue();
        }
        if (value instanceof StringValue) {
            if (stringsAreBlanks) {
                return null;
            }
            // A text that BooleanParser cannot read is the value error.
            Boolean truth = BooleanParser.parse(((StringValue) value).getText());
            if (truth != null) {
                return truth;
            }
            throw new ComputeException(ErrorValue.VALUE_INVALID);
        }
        if (value instanceof ValueSource4) {
            double number = ((ValueSource4) value).readValue();
            if (Double.isNaN(number)) {
                throw new ComputeException(ErrorValue.VALUE_INVALID);
            }
            return number != 0;
        }
        if (value instanceof ErrorValue) {
            throw new ComputeException((ErrorValue) value);
        }
        return null;
    }

    // the number a text stands for, null for none
    public static Double toDouble(String text) {
        try {
            // Double.valueOf also accepts texts such as "NaN", "Infinity" and "1e3"; any text it
            // rejects gives null.
            return Double.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    // an argument as a whole number, rounded down; an empty cell is zero
    public static int toInt(DataStream value) throws ComputeException {
        // KindNone.NONE is compared by identity, so only that instance counts as empty.
        if (value == KindNone.NONE) {
            return 0;
        }
        return asInt(value);
    }

    // a number's whole part, as spreadsheets take an integer argument
    public static int asInt(DataStream value) throws ComputeException {
        // This is floor, not truncation: 2.7 gives 2 and -2.3 gives -3. The cast then clamps
        // values beyond the int range to its limits and turns NaN into 0.
        return (int) Math.floor(asDouble(value));
    }

    public static String asString(DataStream value) throws ComputeException {
        // Only labeled values yield text; a number is not converted to text but gives the value
        // error.
        if (value instanceof LabeledValue2) {
            return ((LabeledValue2) value).getLabel();
        }
        throw new ComputeException(ErrorValue.VALUE_INVALID);
    }

    public static String decodeText(Object s) {
        return (String) s;
    }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String get(Object s) {
        return (String) s;
    }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String decode(Object s) {
        return (String) s;
    }

    // a message pattern with its arguments put in
    public static String format(String pattern, Object... args) {
        // Placeholders are {0}, {1} and so on, and a single quote must be doubled to print;
        // format("{0} of {1}", 3, 5) gives "3 of 5".
        return java.text.MessageFormat.format(pattern, args);
    }
}
