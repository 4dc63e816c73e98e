package unnamed;

// Holds the constants of the image file directory format
public interface Describable {

    // The directories a tag belongs to: the image directories 0 to 3 and the linked directories -2 to -5
    NamedValue2 FORMAT_0 = new FlaggedConstant(0, null);
    NamedValue2 FORMAT_1 = new FlaggedConstant(1, null);
    NamedValue2 FORMAT_2 = new FlaggedConstant(2, null);
    NamedValue2 FORMAT_3 = new FlaggedConstant(3, null);
    NamedValue2 FORMAT_M2 = new UnflaggedConstant(-2, null);
    NamedValue2 FORMAT_M3 = new UnflaggedConstant(-3, null);
    NamedValue2 FORMAT_M4 = new UnflaggedConstant(-4, null);
    NamedValue2 FORMAT_M5 = new UnflaggedConstant(-5, null);
    // a tag of no known directory
    NamedValue2 UNKNOWN_FORMAT = null;

    // The field types by their code (the names are hidden in the lost original)
    AbstractDataType UNKNOWN_DATA_TYPE = new ByteField(-1, null);
    AbstractDataType[] FORMATS = {
        new ByteField(1, null), new ByteField(6, null), new ByteField(7, null)
    };

    AttributeKey UNDEFINED_KEY = new AttributeKey(null, -1, new AbstractDataType[] { UNKNOWN_DATA_TYPE }, -1, UNKNOWN_FORMAT);

    // The tag definitions of the image, exif and gps directories, and all of them
    AttributeKey[] IFD_TAGS = {};
    AttributeKey[] EXIF_TAGS = {};
    AttributeKey[] GPS_TAGS = {};
    AttributeKey[] TAG_TABLE = AttributeKeyArrays.concat(new AttributeKey[][] { IFD_TAGS, EXIF_TAGS, GPS_TAGS });
}
