/*
 * Fixed color model description with code 18, an empty label and defaults {0, 0, 128}.
 */
package unnamed;

public final class ShortTypeInfo extends ColorModelBase {
    public static final short CODE = 18;
    public static final String LABEL = "";
    public static final short SIZE = 32;
    public static final short[] DEFAULTS = new short[] { 0, 0, 1 << 7 };

    @Override
    public final String getLabel() {
        return LABEL;
    }

    @Override
    public final short getCode() {
        return CODE;
    }

    @Override
    public final short[] getColors() {
        // The shared static array is returned, so a caller changing it changes it for every
        // caller.
        return DEFAULTS;
    }
}
