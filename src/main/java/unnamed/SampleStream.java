/*
 * Reads bit fields of any width from a byte stream, keeping the current byte in cache and its
 * unread bit count in cachedBits between calls; finishRow discards those bits so the next read
 * starts on a new byte.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads samples of any bit count, most significant bit first; rows start on a byte.
 */
public class SampleStream {
    private final InputStream in;
    private int cache;
    private int cachedBits;

    public SampleStream(InputStream in) {
        this.in = in;
    }

    public int readBits(int count) throws IOException {
        int value = 0;
        while (count > 0) {
            if (cachedBits == 0) {
                cache = in.read();
                // End of stream partway through a field throws, and no partial value is returned.
                if (cache < 0) {
                    throw new IOException();
                }
                cachedBits = 8;
            }
            int take = Math.min(count, cachedBits);
            // Takes the top take bits still unread: with cache 10110100, 5 bits left and take 3,
            // the result is 101.
            value = value << take | (cache >> (cachedBits - take)) & ((1 << take) - 1);
            cachedBits -= take;
            count -= take;
        }
        return value;
    }

    // drops the bits left of the current byte
    public void finishRow() {
        cachedBits = 0;
    }
}
