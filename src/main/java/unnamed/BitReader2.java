/*
 * Abstract byte source and sink that keeps a capacity and a mark count and leaves reading,
 * position and length queries, flushing and writing to a HeaderEncoder to subclasses. It also
 * carries two static string helpers.
 */
package unnamed;

import java.io.IOException;

public abstract class BitReader2 {

    public int markCount = 0;

    public int capacity;

    public abstract int readBytes(byte[] bytes, int offset, boolean use8k, boolean advance, int timeoutMs) throws IOException;

    public BitReader2(int capacity) {
        // Stored as given with no range check, so zero or negative capacities are accepted.
        this.capacity = capacity;
    }

    public abstract int getPosition();

    // Reverses the alternating two-key XOR applied to obfuscated strings
    public static String unscrambleString(Object secret) {
        int xorKey2 = (2 ^ 5) << 4 ^ 5;
        String encrypted = (String) secret;
        secret = encrypted;
        int len = (((String) secret).length());
        // The output has the same length as the input, and characters are filled in from the last
        // index back toward 0.
        char[] rawChars = new char[len];
        int exorKey = (2 ^ 5) << 4 ^ 3;
        int v2 = len - 1;
        int alternators = 3 ^ 5;
        int bitBar = alternators << 4 ^ 5 << 1;
        // Each pass handles two characters: the one at v2 gets bitBar and the one just before it
        // gets exorKey, so the keys alternate counting from the end. For a 3-character string,
        // indexes 2 and 0 use bitBar and index 1 uses exorKey.
        while (v2 >= 0) {
            int idx = v2;
            char codepoint = (((String) secret).charAt(idx));
            v2--;
            codepoint ^= bitBar;
            rawChars[idx] = codepoint;
            // For an odd-length string the loop stops here, after the bitBar half.
            if (v2 < 0) break;
            idx = v2;
            v2--;
            codepoint = (((String) secret).charAt(idx));
            codepoint ^= exorKey;
            rawChars[idx] = codepoint;
        }
        return new String(rawChars);
    }

    public abstract int readBytesFlagged(byte[] bytes, int offset, boolean use8k, boolean advance, boolean throwOnEof) throws IOException;

    public abstract int getAvailable();

    public abstract void flush() throws IOException;

    public abstract void write(jj2000.j2k.codestream.writer.HeaderEncoder byteBuffer) throws IOException;

    public abstract int getLength();

    // stand-in for a hidden-string decoder: hands its argument back
    public static String decode(Object s) {
        // A non-String argument throws ClassCastException, and null comes back as null.
        return (String) s;
    }
}
