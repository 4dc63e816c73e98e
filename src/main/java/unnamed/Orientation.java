/*
 * Shares two constants for codes 1 and 2. fromCode returns them for those codes and builds a fresh
 * instance for any other code, so unlisted codes are never identical across calls.
 */
package unnamed;

public class Orientation extends BaseType {
    private Orientation(int code, String name) { super(code, name); }

    public static final Orientation ON  = new Orientation(1, ComponentCodingParams.decodeString(""));
    public static final Orientation OFF = new Orientation(2, Readers.unscramble(""));

    public static Orientation fromCode(int code) {
        if (code == 1) {
            return Orientation.ON;
        }
        else if (code == 2) {
            return Orientation.OFF;
        }
        else {
            return new Orientation(code, ComponentCodingParams.decodeString(""));
        }
    }
}
