/*
 * Turns integer codes into CodeType values, each pairing a code with a label held by BaseType. The
 * constants cover codes 0 to 4, 9 to 15, 17 to 24 and 255, and fromCode returns the matching
 * shared constant for those codes. Any other code, such as 5 or 16, gets a new instance on every
 * call, with a fallback label. Because the constructor is private, the constants and fromCode are
 * the only ways to get an instance.
 */
package unnamed;

public class CodeType
        extends BaseType {
    /**
     * Private, so callers must go through fromCode or the constants; BaseType stores the code and
     * label.
     */
    private CodeType(int code, String label) {
        super(code, label);
    }

    /**
     * Checks the known codes one by one and returns the constant itself, so two calls with 12 give
     * the same object and can be compared with ==. Negative and unlisted values fall through to
     * the final line.
     */
    public static CodeType fromCode(int code) {
        if (code == 0) {
            return VALUE_0;
        }
        if (code == 1) {
            return VALUE_1;
        }
        if (code == 2) {
            return VALUE_2;
        }
        if (code == 3) {
            return VALUE_3;
        }
        if (code == 4) {
            return VALUE_4;
        }
        if (code == 9) {
            return VALUE_9;
        }
        if (code == 10) {
            return VALUE_10;
        }
        if (code == 11) {
            return VALUE_11;
        }
        if (code == 12) {
            return VALUE_12;
        }
        if (code == 13) {
            return VALUE_13;
        }
        if (code == 14) {
            return VALUE_14;
        }
        if (code == 15) {
            return VALUE_15;
        }
        if (code == 17) {
            return VALUE_17;
        }
        if (code == 18) {
            return VALUE_18;
        }
        if (code == 19) {
            return VALUE_19;
        }
        if (code == 20) {
            return VALUE_20;
        }
        if (code == 21) {
            return VALUE_21;
        }
        if (code == 22) {
            return VALUE_22;
        }
        if (code == 23) {
            return VALUE_23;
        }
        if (code == 24) {
            return VALUE_24;
        }
        if (code == 255) {
            return VALUE_255;
        }
        // Unknown codes are not cached, so fromCode(7) called twice gives two separate objects
        // with code 7, and comparing them with == gives false.
        return new CodeType(code, ImageInfo2.label(""));
    }

    /**
     * Each shared instance's label comes from ImageInfo2.label or RandomPicker.decodeText and is
     * fetched once, when the class is initialized.
     */
    public static final CodeType VALUE_0 = new CodeType(0, RandomPicker.decodeText(""));
    public static final CodeType VALUE_1 = new CodeType(1, ImageInfo2.label(""));
    public static final CodeType VALUE_2 = new CodeType(2, RandomPicker.decodeText(""));
    public static final CodeType VALUE_3 = new CodeType(3, ImageInfo2.label(""));
    public static final CodeType VALUE_4 = new CodeType(4, RandomPicker.decodeText(""));
    public static final CodeType VALUE_9 = new CodeType(9, ImageInfo2.label(""));
    public static final CodeType VALUE_10 = new CodeType(10, RandomPicker.decodeText(""));
    public static final CodeType VALUE_11 = new CodeType(11, ImageInfo2.label(""));
    public static final CodeType VALUE_12 = new CodeType(12, RandomPicker.decodeText(""));
    public static final CodeType VALUE_13 = new CodeType(13, ImageInfo2.label(""));
    public static final CodeType VALUE_14 = new CodeType(14, RandomPicker.decodeText(""));
    public static final CodeType VALUE_15 = new CodeType(15, ImageInfo2.label(""));
    public static final CodeType VALUE_17 = new CodeType(17, RandomPicker.decodeText(""));
    public static final CodeType VALUE_18 = new CodeType(18, ImageInfo2.label(""));
    public static final CodeType VALUE_19 = new CodeType(19, RandomPicker.decodeText(""));
    public static final CodeType VALUE_20 = new CodeType(20, ImageInfo2.label(""));
    public static final CodeType VALUE_21 = new CodeType(21, RandomPicker.decodeText(""));
    public static final CodeType VALUE_22 = new CodeType(22, ImageInfo2.label(""));
    public static final CodeType VALUE_23 = new CodeType(23, RandomPicker.decodeText(""));
    public static final CodeType VALUE_24 = new CodeType(24, ImageInfo2.label(""));
    public static final CodeType VALUE_255 = new CodeType(255, RandomPicker.decodeText(""));
}
