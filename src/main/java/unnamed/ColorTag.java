/*
 * Fixed color model entry whose label, code and RGB triple come from static constants; getColors
 * hands out the shared static array itself, so a change to it is seen everywhere.
 */
package unnamed;

public final class ColorTag extends ColorModelBase {
    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public short getCode() {
        return code;
    }

    @Override
    public short[] getColors() {
        return rgb;
    }

    public static final short[] rgb = new short[]{204, 153, 255};
    public static final short code = 46;
    public static final String label = "";
}
