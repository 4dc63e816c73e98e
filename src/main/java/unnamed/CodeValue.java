/*
 * Wraps an int code and keeps one shared instance for each of seven fixed codes, built once in the
 * static initializer, so of() hands back the same object for those codes. Any other code is
 * reported on standard error and gets a new instance on every call. describe() prefers
 * DefaultFunction's text when that class knows the code and otherwise puts the raw number between
 * two fixed text pieces; toString() wraps that description after the class name.
 */
package unnamed;

public class CodeValue {
    private static final CodeValue SEVEN;
    private static final CodeValue FORTY_TWO;
    private static final DefaultFunction placeholder = null;
    private static final CodeValue TWENTY_THREE;
    private static final CodeValue THIRTY_SIX;
    private static final CodeValue FIFTEEN;
    private static final CodeValue TWENTY_NINE;
    private final int value;
    private static final CodeValue ZERO;

    static {
        DefaultFunction f1 = placeholder;
        ZERO = new CodeValue(0);
        DefaultFunction f2 = placeholder;
        SEVEN = new CodeValue(7);
        DefaultFunction f3 = placeholder;
        FIFTEEN = new CodeValue(15);
        DefaultFunction f4 = placeholder;
        TWENTY_THREE = new CodeValue(23);
        DefaultFunction f5 = placeholder;
        TWENTY_NINE = new CodeValue(29);
        DefaultFunction f6 = placeholder;
        THIRTY_SIX = new CodeValue(36);
        DefaultFunction f7 = placeholder;
        FORTY_TWO = new CodeValue(42);
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer(64);
        buffer.append(getClass().getName()).append(ErrorText.decryptString(""));
        buffer.append(describe());
        buffer.append(BufferedDecodeStream.unscrambleString(""));
        return buffer.toString();
    }

    /**
     * Known codes take DefaultFunction's description; any other code falls back to its plain
     * number, so describe() always returns some text.
     */
    public String describe() {
        if (DefaultFunction.isKnown(value)) {
            return DefaultFunction.describe(value);
        }
        return ErrorText.decryptString("") + value + BufferedDecodeStream.unscrambleString("");
    }

    /**
     * Returns the cached instance for 0, 7, 15, 23, 29, 36 and 42, so of(7) == of(7) holds; for
     * any other code two calls give different objects and only getValue() compares equal.
     */
    public static CodeValue of(int code) {
        switch (code) {
            case 0:
                return ZERO;
            case 7:
                return SEVEN;
            case 15:
                return FIFTEEN;
            case 23:
                return TWENTY_THREE;
            case 29:
                return TWENTY_NINE;
            case 36:
                return CodeValue.THIRTY_SIX;
            case 42:
                return FORTY_TWO;
            default:
                // Unrecognised codes are only reported, never rejected, so callers get neither
                // null nor an exception here.
                System.err.println(ErrorText.decryptString("")
                        + code + BufferedDecodeStream.unscrambleString(""));
                return new CodeValue(code);
        }
    }

    /**
     * Private, so instances come only from of() and the static initializer.
     */
    private CodeValue(int value) {
        this.value = value;
    }
}
