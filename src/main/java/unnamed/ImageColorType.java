package unnamed;


/**
 * Image Color type.
 */
public class ImageColorType extends ValueKey
{
    public static final ImageColorType TYPE0 = new ImageColorType(0, GraphicsUtil.I(""));

    public static final ImageColorType TYPE1 = new ImageColorType(1, StringTable.decode(""));

    public static final ImageColorType TYPE2 = new ImageColorType(2, GraphicsUtil.I(""));

    public static final ImageColorType TYPE3 = new ImageColorType(3, StringTable.decode(""));

    public static final ImageColorType TYPE4 = new ImageColorType(4, GraphicsUtil.I(""));

    public static final ImageColorType TYPE9 = new ImageColorType(9, StringTable.decode(""));

    public static final ImageColorType TYPE10 = new ImageColorType(10, GraphicsUtil.I(""));

    public static final ImageColorType TYPE11 = new ImageColorType(11, StringTable.decode(""));

    public static final ImageColorType TYPE12 = new ImageColorType(12, GraphicsUtil.I(""));

    public static final ImageColorType TYPE13 = new ImageColorType(13, StringTable.decode(""));

    public static final ImageColorType TYPE14 = new ImageColorType(14, GraphicsUtil.I(""));

    public static final ImageColorType TYPE15 = new ImageColorType(15, StringTable.decode(""));

    public static final ImageColorType TYPE17 = new ImageColorType(17, GraphicsUtil.I(""));

    public static final ImageColorType TYPE18 = new ImageColorType(18, StringTable.decode(""));

    public static final ImageColorType TYPE19 = new ImageColorType(19, GraphicsUtil.I(""));

    public static final ImageColorType TYPE20 = new ImageColorType(20, StringTable.decode(""));

    public static final ImageColorType TYPE21 = new ImageColorType(21, GraphicsUtil.I(""));

    public static final ImageColorType TYPE22 = new ImageColorType(22, StringTable.decode(""));

    public static final ImageColorType TYPE23 = new ImageColorType(23, GraphicsUtil.I(""));

    public static final ImageColorType TYPE24 = new ImageColorType(24, StringTable.decode(""));

    public static final ImageColorType TYPE255 = new ImageColorType(255, GraphicsUtil.I(""));

    /** Look up the instance for a code; unknown codes get a new instance. */
    public static ImageColorType fromCode(final int i)
    {
        return i == 0 ? TYPE0 :
        i == 1 ? TYPE1 :
        i == 2 ? TYPE2:
        i == 3 ? TYPE3:
        i == 4 ? TYPE4:
        i == 9 ? TYPE9:
        i == 10 ? TYPE10:
        i == 11 ? TYPE11:
        i == 12 ? TYPE12:
        i == 13 ? TYPE13:
        i == 14 ? TYPE14:
        i == 15 ? TYPE15:
        i == 17 ? TYPE17:
        i == 18 ? TYPE18:
        i == 19 ? TYPE19:
        i == 20 ? TYPE20:
        i == 21 ? TYPE21:
        i == 22 ? TYPE22:
        i == 23 ? TYPE23:
        i == 24 ? TYPE24:
        i == 255 ? TYPE255:
        new ImageColorType(i, StringTable.decode(""));
    }

    private ImageColorType(final int code, final String description){
        super(code, description);
    }

}
