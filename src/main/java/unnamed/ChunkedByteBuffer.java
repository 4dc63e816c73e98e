/*
 * Collects byte arrays in order and joins them into one array only when asked, caching the joined
 * result. A static helper reverses a character-wise XOR on strings.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ChunkedByteBuffer {
    public ChunkedByteBuffer() {
    }

    // Undoes the XOR on a literal string, alternating two keys from the last character backwards
    public static String decodeString(Object encoded) {
        int unusedKey = (3 ^ 5) << 4 ^ 5 << 1;
        String text = (String) encoded;
        encoded = text;
        int length = text.length();
        char[] chars = new char[length];
        int evenKey = (2 ^ 5) << 4 ^ 5;
        int index;
        // The loop walks from the last character toward index 0, taking two characters per pass.
        int next = index = length - 1;
        int oddKey = 5 << 4 ^ (3 << 2 ^ 3);
        for (; next >= 0; next = index) {
            int current = index;
            char c = ((String) encoded).charAt(current);
            index--;
            chars[current] = (char) (c ^ oddKey);
            // For an odd length, the pass that reaches index 0 uses only the first key and stops
            // here.
            if (index < 0) {
                break;
            }
            int previous = index;
            index--;
            chars[previous] = (char) (((String) encoded).charAt(previous) ^ evenKey);
        }
        return new String(chars);
    }

    /**
     * Null is rejected with IllegalArgumentException. Otherwise the caller's array reference is
     * stored as-is, so changes the caller makes to it later show up in the output.
     */
    public void append(byte[] bytes) {
        if (bytes == null) {
            throw new IllegalArgumentException(MetadataReader.unscrambleString(""));
        }

        chunks.add(bytes);
    }

    /**
     * Returns null when nothing was appended, and returns the single stored array itself when
     * there is exactly one chunk. With several chunks it concatenates them in append order. For
     * example, chunks of 3 and 2 bytes give a 5-byte array in which the second chunk starts at
     * index 3.
     */
    public byte[] toByteArray() {
        if (chunks.isEmpty()) {
            return null;
        }

        if (chunks.size() > 1) {
            int totalLength = 0;

            for (byte[] chunk : chunks) {
                totalLength += chunk.length;
            }
            byte[] allBytes = new byte[totalLength];

            int count = 0;
            for (byte[] chunk : chunks) {
                System.arraycopy(chunk, 0, allBytes, count, chunk.length);
                count += chunk.length;
            }

            // Replace the chunks by the combined array
            chunks.clear();
            chunks.add(allBytes);
        }

        return chunks.get(0);
    }

    /**
     * After reset, toByteArray returns null until something is appended again.
     */
    public void reset() {
        chunks.clear();
    }

    private final List<byte[]> chunks = new ArrayList<byte[]>(1);
}
