/*
 * Builds format ids from two longs and returns a name for the standard property ids of the two
 * summary information formats, or null for any other format or id. lookup copies the given bytes
 * into a Guid so it can be compared with each section's format id.
 */
package unnamed;

/**
 * The standard property names of the summary information formats; their texts are hidden.
 */
public class PropertyNames {
    public static String decode(Object s) {
        return (String) s;
    }

    /** A format id from its 16 bytes in the order they are written out (two longs, high first). */
    public static Guid formatId(long high, long low) {
        Guid id = new Guid();
        for (int i = 0; i < 8; i++) {
            // Example: i = 0 takes the top byte of high (shift 56), i = 7 its lowest byte (shift
            // 0); low fills bytes 8 to 15 the same way.
            id.bytes[i] = (byte) (high >>> (56 - 8 * i));
            id.bytes[8 + i] = (byte) (low >>> (56 - 8 * i));
        }
        return id;
    }

    /** The name of a standard property (summary information ids 2 to 19, document summary ids 2 to 16), else null. */
    public static String lookup(byte[] format, long id) {
        Guid formatId = new Guid();
        formatId.copyFrom(format);
        if (formatId.equals(HeaderSection.FORMAT_ID) && id >= 2 && id <= 19) {
            return decode("");
        }
        if (formatId.equals(BodySection.FORMAT_ID) && id >= 2 && id <= 16) {
            return decode("");
        }
        return null;
    }
}
