/*
 * A closed set of shared constants, plus fresh instances for any other code; the private
 * constructor makes valueOf the only way to get one from outside.
 */
package unnamed;

/**
 * The error value a formula function hands back; the code is the one spreadsheets use.
 */
public final class ErrorValue implements DataStream {

    public static final ErrorValue VALUE_INVALID = new ErrorValue(15);
    public static final ErrorValue NUM_ERROR = new ErrorValue(36);
    public static final ErrorValue DIVIDE_BY_ZERO = new ErrorValue(7);
    public static final ErrorValue REF_INVALID = new ErrorValue(23);
    // no value to give: nothing matched, or sequences differ in length
    public static final ErrorValue NOT_AVAILABLE = new ErrorValue(42);

    private final int code;

    private ErrorValue(int code) {
        this.code = code;
    }

    /** The error value of that code. */
    public static ErrorValue valueOf(int code) {
        // A linear scan over the five constants, so valueOf(7) returns DIVIDE_BY_ZERO itself. Any
        // other code gets a new object on each call, so two such results are never the same
        // reference and, with no equals override, never equal.
        for (ErrorValue value : new ErrorValue[] {VALUE_INVALID, NUM_ERROR, DIVIDE_BY_ZERO, REF_INVALID, NOT_AVAILABLE}) {
            if (value.code == code) {
                return value;
            }
        }
        return new ErrorValue(code);
    }

    public int getErrorCode() {
        return code;
    }
}
