package unnamed;


/**
 * Value object representing a tag type.
 */
public class TagType extends BaseType {

    public static final TagType SMALL = new TagType(256, Codes.decodeString((Object) ""));

    public static final TagType MEDIUM = new TagType(272, ServiceRegistry.I_3(""));

    public static final TagType LARGE = new TagType(288, Codes.decodeString((Object) ""));

    public static final TagType UNKNOWN = new TagType(-1, ServiceRegistry.I_3(""));

    /**
     * Gets an instance of <code>TagType</code> for the specified
     * int value.
     *
     * @param tagCode     int type code
     * @return      TagType instance
     */
    public static TagType forCode(final int tagCode) {
        if (sameInt(tagCode, 256)) {
            return TagType.SMALL;
        } else if (sameInt(tagCode, 272)) {
            return TagType.MEDIUM;
        } else if (sameInt(tagCode, 288)) {
            return TagType.LARGE;
        } else if (sameInt(tagCode, -1)) {
            return TagType.UNKNOWN;
        } else {
            return new TagType(tagCode, ServiceRegistry.I_3(""));
        }
    }

    private TagType(final int typeCode, final String type) {
        super(typeCode, type);
    }

    private TagType(final int[] typeCodes, final String type) {
        super(typeCodes, type);
    }
}
