/*
 * Collects shared constants for reading image file directories: directory markers, the field types
 * by code, and tag keys by number. Classes that implement it, such as DirectoryItem, use the
 * constants unqualified. Interface fields initialize in the order they are written, so a constant
 * may only use those above it.
 */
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

    // The field types by their code
    AbstractDataType UNKNOWN_DATA_TYPE = new ByteField(-1, null);
    /**
     * Declared on its own so that the same object also serves as code 4 in FORMATS.
     */
    AbstractDataType LONG = new NumberDataType(4, 4, false);
    /**
     * A type with code c sits at index c - 1: code 1 at index 0, code 4 (LONG) at index 3, and
     * code 11 (FloatArrayCodec) at index 10.
     */
    AbstractDataType[] FORMATS = {
        new ByteField(1, null), new TextValue3(2, null), new NumberDataType(3, 2, false), LONG, new RationalDataType(5),
        new ByteField(6, null), new ByteField(7, null), new NumberDataType(8, 2, true), new NumberDataType(9, 4, true),
        new RationalDataType(10), new FloatArrayCodec()
    };

    /**
     * Needs UNKNOWN_DATA_TYPE to be initialized first; placed above it, this key would get null in
     * its type array.
     */
    AttributeKey UNDEFINED_KEY = new AttributeKey(null, -1, new AbstractDataType[] { UNKNOWN_DATA_TYPE }, -1, UNKNOWN_FORMAT);

    // The tag definitions of the image, exif and gps directories, and all of them
    AttributeKey[] IFD_TAGS = {};
    AttributeKey[] EXIF_TAGS = {};
    AttributeKey[] GPS_TAGS = {};
    /**
     * Concatenated once, when the interface initializes; all three arrays are empty, so TAG_TABLE
     * is empty and the keys below are reached only by their own names.
     */
    AttributeKey[] TAG_TABLE = AttributeKeyArrays.concat(new AttributeKey[][] { IFD_TAGS, EXIF_TAGS, GPS_TAGS });
    // Tags looked up by number (TIFF 6.0, Exif 2.2)
    AttributeKey GPS_LATITUDE_REF = new AttributeKey(null, 1, UNKNOWN_DATA_TYPE, 2);
    AttributeKey GPS_LATITUDE = new AttributeKey(null, 2, UNKNOWN_DATA_TYPE, 3);
    AttributeKey GPS_LONGITUDE_REF = new AttributeKey(null, 3, UNKNOWN_DATA_TYPE, 2);
    AttributeKey GPS_LONGITUDE = new AttributeKey(null, 4, UNKNOWN_DATA_TYPE, 3);
    AttributeKey IMAGE_WIDTH = new AttributeKey(null, 0x100, UNKNOWN_DATA_TYPE, 1);
    AttributeKey IMAGE_LENGTH = new AttributeKey(null, 0x101, UNKNOWN_DATA_TYPE, 1);
    AttributeKey BITS_PER_SAMPLE = new AttributeKey(null, 0x102, UNKNOWN_DATA_TYPE, -1);
    AttributeKey COMPRESSION = new AttributeKey(null, 0x103, UNKNOWN_DATA_TYPE, 1);
    AttributeKey PHOTOMETRIC = new AttributeKey(null, 0x106, UNKNOWN_DATA_TYPE, 1);
    AttributeKey SAMPLES_PER_PIXEL = new AttributeKey(null, 0x115, UNKNOWN_DATA_TYPE, 1);
    AttributeKey PREDICTOR = new AttributeKey(null, 0x13D, UNKNOWN_DATA_TYPE, 1);
    AttributeKey ALT_OFFSETS_TAG = new AttributeKey(null, 0x111, UNKNOWN_DATA_TYPE, -1); // strip offsets
    AttributeKey ROWS_PER_STRIP = new AttributeKey(null, 0x116, UNKNOWN_DATA_TYPE, 1);
    AttributeKey ALT_LENGTHS_TAG = new AttributeKey(null, 0x117, UNKNOWN_DATA_TYPE, -1); // strip byte counts
    AttributeKey TILE_WIDTH = new AttributeKey(null, 0x142, UNKNOWN_DATA_TYPE, 1);
    AttributeKey TILE_LENGTH = new AttributeKey(null, 0x143, UNKNOWN_DATA_TYPE, 1);
    AttributeKey OFFSETS_TAG = new AttributeKey(null, 0x144, UNKNOWN_DATA_TYPE, -1); // tile offsets
    AttributeKey LENGTHS_TAG = new AttributeKey(null, 0x145, UNKNOWN_DATA_TYPE, -1); // tile byte counts
    AttributeKey WIDTH_TAG = new AttributeKey(null, 0x201, UNKNOWN_DATA_TYPE, 1); // JPEG interchange format (offset)
    AttributeKey HEIGHT_TAG = new AttributeKey(null, 0x202, UNKNOWN_DATA_TYPE, 1); // JPEG interchange format length
    /**
     * These three give the offsets of linked directories; DirectoryItem.buildIfd matches their tag
     * numbers to leave such fields out.
     */
    AttributeKey SubIfd = new AttributeKey(null, 0x8769, UNKNOWN_DATA_TYPE, 1); // Exif directory offset
    AttributeKey Gps = new AttributeKey(null, 0x8825, UNKNOWN_DATA_TYPE, 1); // GPS directory offset
    AttributeKey Interop = new AttributeKey(null, 0xA005, UNKNOWN_DATA_TYPE, 1); // interoperability directory offset
}
