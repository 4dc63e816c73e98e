/*
 * Reads fixed-size values and blocks from one input stream, assembling multi-byte values in the
 * order given by the byte-order code. Each read takes a message, which becomes the
 * MetadataException2 thrown when the stream ends early. readBlock can instead log the short read
 * and return null. Reads consume the stream in call order and share no other state.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads values of a given byte order ('M' big-endian, 'I' little-endian) from a stream.
 */
public class ByteReader2 {
    private final InputStream is;
    /**
     * Only 'M' selects big-endian; every other code is read as little-endian.
     */
    private final int byteOrder;

    public ByteReader2(byte[] bytes, int byteOrder) {
        this(new java.io.ByteArrayInputStream(bytes), byteOrder);
    }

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
        // read returns -1 at end of stream and 0 to 255 otherwise, so the OR is negative exactly
        // when some read hit the end.
        if ((b0 | b1 | b2 | b3) < 0) {
            throw new MetadataException2(exception);
        }
        if (byteOrder == 'M') {
            // Example: bytes 00 00 01 02 give 258 for 'M' and 0x02010000 otherwise.
            return b0 << 24 | b1 << 16 | b2 << 8 | b3;
        }
        return b3 << 24 | b2 << 16 | b1 << 8 | b0;
    }

    // reads length bytes; fails with the message when fewer remain
    public byte[] readFixedBytes(int length, String exception) throws MetadataException2, IOException {
        // readNBytes returns fewer bytes than asked only when the stream ends first.
        byte[] bytes = is.readNBytes(length);
        if (bytes.length < length) {
            throw new MetadataException2(exception);
        }
        return bytes;
    }

    // reads length bytes; when fewer remain, fails if strict, else hands back null
    public byte[] readBlock(int length, String exception, boolean verbose, boolean strict) throws MetadataException2, IOException {
        byte[] bytes = is.readNBytes(length);
        if (bytes.length < length) {
            if (strict) {
                throw new MetadataException2(exception);
            }
            if (verbose) {
                // Logs the message with the number of bytes actually read.
                Logger2.logLength(exception, bytes.length);
            }
            return null;
        }
        return bytes;
    }

    // reads one unsigned byte
    public int readByte(String exception) throws MetadataException2, IOException {
        int b = is.read();
        if (b < 0) {
            throw new MetadataException2(exception);
        }
        return b;
    }

    // reads a two-byte unsigned value
    public int readUnsignedShort(String exception) throws MetadataException2, IOException {
        int b0 = readByte(exception);
        int b1 = readByte(exception);
        // Example: bytes 01 02 give 0x0102 for 'M' and 0x0201 otherwise.
        return byteOrder == 'M' ? b0 << 8 | b1 : b1 << 8 | b0;
    }

    // reads a four-byte value
    public int readLength(String exception) throws MetadataException2, IOException {
        // Same as readValue, passing no name.
        return readValue(null, exception);
    }
}
