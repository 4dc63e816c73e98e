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
        if (Double.isNaN(result) || Double.isInfinite(result)) {
            throw new ComputeException(ErrorValue.NUM_ERROR);
        }
    }

    public static double asDouble(DataStream value) throws ComputeException {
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

    // a number's whole part, as spreadsheets take an integer argument
    public static int asInt(DataStream value) throws ComputeException {
        return (int) Math.floor(asDouble(value));
    }

    public static String asString(DataStream value) throws ComputeException {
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
}
