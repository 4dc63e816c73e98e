/*
 * Maps integer option codes to ColorSpaceType values. Codes 0 to 5 resolve to shared constants
 * created once when the class loads. Any other code produces a new instance on each call, built
 * with a description from GraphicsUtil.
 */
package unnamed;

public class ColorSpaceType extends BaseType {

    private ColorSpaceType(final int option, final String desc) {
        super(option, desc);
    }

    private ColorSpaceType(final int[] options, final String desc) {
        super(options, desc);
    }

    /**
     * Converts an int {@code option} to a Type object.
     *
     * @param option the option code
     * @return the corresponding type
     */
    public static ColorSpaceType fromCode(final int option) {
        // Codes are compared through sameInt; for code 7 every call returns a different new
        // object, while for code 3 every call returns the same CMYK instance.
        if (sameInt(option, 0)) {
            return NONE;
        } else if (sameInt(option, 1)) {
            return TEXT;
        } else if (sameInt(option, 2)) {
            return GRAYSCALE;
        } else if (sameInt(option, 3)) {
            return CMYK;
        } else if (sameInt(option, 4)) {
            return HSV;
        } else if (sameInt(option, 5)) {
            return RGB_ALPHA;
        } else {
            return new ColorSpaceType(option, GraphicsUtil.I(""));
        }
    }

    /**
     * The six shared instances returned by fromCode for codes 0 to 5.
     */
    public static final ColorSpaceType NONE = new ColorSpaceType(0, "");
    public static final ColorSpaceType TEXT = new ColorSpaceType(1,
            XMLSerializer.I((Object) ""));
    public static final ColorSpaceType GRAYSCALE = new ColorSpaceType(2, "");
    public static final ColorSpaceType CMYK = new ColorSpaceType(3, "");
    public static final ColorSpaceType HSV = new ColorSpaceType(4, GraphicsUtil
            .I(""));
    public static final ColorSpaceType RGB_ALPHA = new ColorSpaceType(5,
            XMLSerializer.I((Object) ""));

}
