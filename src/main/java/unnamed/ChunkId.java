/*
 * Pairs an int code with a text value. One constructor also checks the code against an expected
 * one, and two static helpers turn their arguments into strings.
 */
package unnamed;


import java.io.IOException;

public class ChunkId {
    public final int code;
    public final String text;

    // XOR-decodes from the end, alternating between two keys
    public static String decodeText(Object encoded) {
        int unusedKey = 4 << 3 ^ 2;
        String source = (String) encoded;
        int length = source.length();
        char[] chars = new char[length];
        int otherKey = (2 ^ 5) << 4 ^ 2 << 1;
        int index = length - 1;
        int lastKey = 2 << 3 ^ (2 ^ 5);
        // Starts at the last character with lastKey and alternates toward index 0, so an
        // odd-length input ends on lastKey at index 0.
        while (index >= 0) {
            chars[index] = (char) (source.charAt(index) ^ lastKey);
            index--;
            if (index < 0)
                break;
            chars[index] = (char) (source.charAt(index) ^ otherKey);
            index--;
        }
        return new String(chars);
    }

    /**
     * Both fields are set before the check, but on a mismatch the exception, whose message carries
     * both codes, stops the caller from getting the object.
     */
    public ChunkId(int code, int expectedCode, String text) throws MetadataException2, IOException {
        this(code, text);
        if (code != expectedCode)
            throw new MetadataException2(MessageText.decode("") + code + PngHeader.I("") + expectedCode);
    }

    public ChunkId(int code, String text) {
        this.code = code;
        this.text = text;
    }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String decode(Object s) {
        // A non-String argument fails here with ClassCastException.
        return (String) s;
    }
}
