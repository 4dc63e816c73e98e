// Hidden-string decoder stand-ins (hand their argument back, decode nothing), and the record strings' codings.
package unnamed;

/**
 * Gathers identity string casts together with the one-byte and two-byte string codings that
 * readString and writeString pair up.
 */
public class StringCodec {
    /**
     * decode and xorDecode both return their argument cast to String, unchanged.
     */
    public static String decode(Object s) {
        return (String) s;
    }

    public static String xorDecode(Object s) {
        return (String) s;
    }

    /** Reads count characters of one byte each (ISO-8859-1). */
    public static String readCompressed(DataInput in, int count) {
        byte[] bytes = new byte[count];
        in.readFully(bytes);
        // ISO-8859-1 maps each byte to the character with the same code, so every byte array
        // decodes.
        return new String(bytes, java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /** Reads count characters of two bytes each, little-endian. */
    public static String readUnicode(DataInput in, int count) {
        byte[] bytes = new byte[count * 2];
        in.readFully(bytes);
        return new String(bytes, java.nio.charset.StandardCharsets.UTF_16LE);
    }

    /** Whether a character of the text doesn't fit in one byte. */
    public static boolean needsUnicode(String text) {
        for (int i = 0; i < text.length(); i++) {
            // Any character above 0xFF, including each half of a surrogate pair, forces two-byte
            // coding for the whole string.
            if (text.charAt(i) > 0xFF) {
                return true;
            }
        }
        return false;
    }

    public static void writeUnicode(String text, DataWriter out) {
        out.write(text.getBytes(java.nio.charset.StandardCharsets.UTF_16LE));
    }

    public static void writeCompressed(String text, DataWriter out) {
        out.write(text.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
    }

    /** Reads a string written by {@link #writeString}: its length, a byte telling one- or two-byte characters, the characters. */
    public static String readString(DataInput in) {
        int count = in.readUShort();
        return in.readByte() == 0 ? readCompressed(in, count) : readUnicode(in, count);
    }

    public static void writeString(DataWriter out, String text) {
        boolean unicode = needsUnicode(text);
        // The count is in characters, not bytes; readString reads it unsigned, so strings of up to
        // 65535 characters round-trip.
        out.writeShort(text.length());
        out.writeByte(unicode ? 1 : 0);
        if (unicode) {
            writeUnicode(text, out);
        } else {
            writeCompressed(text, out);
        }
    }

    /** Bytes {@link #writeString} writes for the text. */
    public static int sizeOf(String text) {
        // Two length bytes and one flag byte come first, then the characters: abc takes 3 + 3 = 6
        // bytes, while a€ needs two bytes per character, 3 + 4 = 7.
        return 3 + text.length() * (needsUnicode(text) ? 2 : 1);
    }
}
