/*
 * ISO-8859-1 maps every byte to the char with the same code, 0 to 255, so length bytes give length
 * chars.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Text stored one byte a character.
 */
public final class ByteStrings {
    private ByteStrings() {
    }

    public static String decode(byte[] data, int offset, int length) {
        return new String(data, offset, length, StandardCharsets.ISO_8859_1);
    }
}
