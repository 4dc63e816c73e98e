package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads values of a given byte order ('M' big-endian, 'I' little-endian) from a stream.
 */
public class ByteReader2 {
    private final InputStream is;
    private final int byteOrder;

    public ByteReader2(InputStream is, int byteOrder) {
        this.is = is;
        this.byteOrder = byteOrder;
    }

    // reads a four-byte value; fails with the given message at the end of the stream
    public int readValue(String name, String exception) throws MetadataException2, IOException {
        int b0 = is.read();
        int b1 = is.read();
        int b2 = is.read();
        int b3 = is.read();
        if ((b0 | b1 | b2 | b3) < 0) {
            throw new MetadataException2(exception);
        }
        if (byteOrder == 'M') {
            return b0 << 24 | b1 << 16 | b2 << 8 | b3;
        }
        return b3 << 24 | b2 << 16 | b1 << 8 | b0;
    }
}
