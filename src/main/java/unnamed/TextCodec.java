/*
 * Static helpers that read and write strings in the record encoding, where bit 0 of a flag byte
 * selects two bytes per char. readString and writeString mirror each other, except that the reader
 * is given the length while the writer leaves writing it to the caller. encodedLength also counts
 * a two-byte length. A string is written wide only when some char is above 0xFF, so Latin-1 text
 * stays at one byte per char.
 */
package unnamed;

/**
 * Reads and writes record text, one byte per char (compressed) or two (unicode, little-endian).
 */
public class TextCodec {
    // Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
    public static String decode(Object s) {
        // Returns its argument cast to String: a non-String throws ClassCastException.
        return (String) s;
    }

    public static String readUnicode(DataInput in, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each char is one unsigned 16-bit value, in the byte order DataInput uses.
            chars[i] = (char) in.readUnsignedShort();
        }
        return new String(chars);
    }

    public static String readCompressed(DataInput in, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each byte becomes a char from 0 to 255, that is, Latin-1.
            chars[i] = (char) in.readUnsignedByte();
        }
        return new String(chars);
    }

    // a flag byte (bit 0 set: two bytes a char), then the chars
    public static String readString(DataInput in, int length) {
        // Only bit 0 of the flag is tested; the other bits are ignored.
        return (in.readUnsignedByte() & 0x01) == 0 ? readCompressed(in, length) : readUnicode(in, length);
    }

    // the bytes of the two-byte length, the flag and the chars
    public static int encodedLength(String value) {
        // For example, five chars all at or below 0xFF give 3 + 5 = 8 bytes, and the same five
        // with one char above 0xFF give 3 + 10 = 13.
        return 3 + value.length() * (hasMultibyte(value) ? 2 : 1);
    }

    // the flag byte and the chars, as readString reads them
    public static void writeString(DataWriter out, String value) {
        boolean multibyte = hasMultibyte(value);
        out.writeByte(multibyte ? 0x01 : 0x00);
        if (multibyte) {
            putUnicode(value, out);
        } else {
            putCompressed(value, out);
        }
    }

    public static boolean hasMultibyte(String value) {
        for (int i = 0; i < value.length(); i++) {
            // Chars up to 0xFF fit in one byte, so only a larger char forces the wide form.
            if (value.charAt(i) > 0xFF) {
                return true;
            }
        }
        return false;
    }

    public static void putUnicode(String value, DataWriter out) {
        for (int i = 0; i < value.length(); i++) {
            out.writeShort(value.charAt(i));
        }
    }

    public static void putCompressed(String value, DataWriter out) {
        for (int i = 0; i < value.length(); i++) {
            // Called only when hasMultibyte is false, so every char fits in one byte.
            out.writeByte(value.charAt(i));
        }
    }

    /**
     * Returns its argument cast to String: a non-String throws ClassCastException.
     */
    public static String unscramble(Object s) {
        return (String) s;
    }
}
