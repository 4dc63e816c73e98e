/*
 * Supplies a fixed default colour model: code 8, three zero components and the matching label
 * "0:0:0".
 */
package unnamed;

public final class DefaultPixelFormat extends ColorModelBase {

    public static final short BIT_DEPTH = 8;

    public static final short[] DEFAULT_VALUES = {0, 0, 0};

    public static final String DEFAULT_TEXT = "0:0:0";

    @Override
    public short[] getColors() {
        // Returns the shared static array itself, so callers must not modify it.
        return DEFAULT_VALUES;
    }

    @Override
    public String getLabel() {
        return DEFAULT_TEXT;
    }

    @Override
    public short getCode() {
        return BIT_DEPTH;
    }
}
