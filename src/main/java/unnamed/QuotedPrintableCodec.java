/*
 * Converts bytes to and from the '=' escaped form. encode copies safe bytes and escapes every
 * other byte; decodeBytes turns each '=' and the two characters after it back into one byte and
 * copies everything else. Neither method breaks or joins lines.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.BitSet;

/**
 * Quoted-printable bytes: each byte outside the safe set written as '=' and two hex digits.
 */
public final class QuotedPrintableCodec {
    private static final byte ESCAPE = '=';

    private QuotedPrintableCodec() {
    }

    public static byte[] encode(BitSet safe, byte[] bytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte c : bytes) {
            int b = c & 0xFF;
            // The safe set is indexed by the unsigned byte value, 0 to 255.
            if (safe.get(b)) {
                out.write(b);
            } else {
                out.write(ESCAPE);
                // Example: byte 0xE9 becomes '=', 'E', '9'; forDigit returns lower case, hence
                // toUpperCase.
                out.write(Character.toUpperCase(Character.forDigit(b >> 4, 16)));
                out.write(Character.toUpperCase(Character.forDigit(b & 0xF, 16)));
            }
        }
        return out.toByteArray();
    }

    public static byte[] decodeBytes(byte[] bytes) throws CodecException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < bytes.length; i++) {
            if (bytes[i] == ESCAPE) {
                // Example: in a 3-byte input an '=' at index 0 passes (0 + 2 < 3), while one at
                // index 1 throws.
                if (i + 2 >= bytes.length) {
                    throw new CodecException();
                }
                // Both increments move past the two hex digits, so the loop resumes after them.
                out.write((HexDigits.parseHexDigit(bytes[++i]) << 4) + HexDigits.parseHexDigit(bytes[++i]));
            } else {
                out.write(bytes[i]);
            }
        }
        return out.toByteArray();
    }
}
