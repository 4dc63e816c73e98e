package unnamed;

/**
 * The error value a formula function hands back; the code is the one spreadsheets use.
 */
public final class ErrorValue implements DataStream {

    public static final ErrorValue VALUE_INVALID = new ErrorValue(15);
    public static final ErrorValue NUM_ERROR = new ErrorValue(36);
    public static final ErrorValue DIVIDE_BY_ZERO = new ErrorValue(7);

    private final int code;

    private ErrorValue(int code) {
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }
}
