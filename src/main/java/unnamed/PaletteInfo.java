/*
 * Color model description with code 40, an empty label and the levels 0, 204 and 255; getColors
 * returns the shared LEVELS array itself.
 */
package unnamed;

public final class PaletteInfo extends ColorModelBase {

    @Override
    public short getCode() {
        return 40;
    }

    @Override
    public String getLabel() {
        return "";
    }

    @Override
    public short[] getColors() {
        return LEVELS;
    }

    public static final short SIZE = 40;
    public static final String NAME = "";
    public static final short LEVELS[] = {
        0, 204, 255
    };

}
