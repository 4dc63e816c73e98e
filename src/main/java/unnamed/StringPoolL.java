/*
 * Two static helpers over InputStream, neither of which closes a stream: copyTo drains one stream
 * into another, and readInto fills a fixed buffer.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads streams into buffers.
 */
public final class StringPoolL {
    private StringPoolL() {
    }

    /** Copies the stream to its end into the other. */
    public static void copyTo(InputStream in, java.io.OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        // Stops only at -1, so all bytes up to the end of the stream are copied through one reused
        // 4096-byte buffer.
        for (int count = in.read(buffer); count >= 0; count = in.read(buffer)) {
            out.write(buffer, 0, count);
        }
    }

    /**
     * Fills the buffer from the stream until it is full or the stream ends.
     *
     * @return the number of bytes read, or -1 if the stream had ended before the first byte
     */
    public static int readInto(InputStream in, byte[] buffer) throws IOException {
        int total = 0;
        while (total < buffer.length) {
            int got = in.read(buffer, total, buffer.length - total);
            if (got < 0) {
                // A short stream still returns what arrived: a 10-byte buffer over a 4-byte stream
                // gives 4, an empty stream gives -1, and an empty buffer gives 0 without reading.
                return total == 0 ? -1 : total;
            }
            total += got;
        }
        return total;
    }
}
