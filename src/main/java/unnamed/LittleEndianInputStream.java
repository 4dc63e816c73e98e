/*
 * Reads little-endian primitives from the wrapped stream one byte at a time through the
 * FilterInputStream field in, so the least significant byte comes first. Every read method turns
 * an IOException into a RuntimeException. Through checkByte, each one also throws when a byte read
 * returns -1 at end of stream, so a caller gets either a complete value or an unchecked exception.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import solvazo.photo.MyImageFileFilter;

/**
 * Provides utility methods to read the different data types from an {@link InputStream}, encoded in
 * little-endian format.
 */
public class LittleEndianInputStream extends FilterInputStream implements DataSource {


    /**
     * Narrowing keeps the low 16 bits, so 0xFFFF from readUShort becomes -1.
     */
    public short readShort() {
        return (short) readUShort();
    }

    public byte readByte() {
        return (byte) readUByte();
    }

    public int readInt() {
        int a, b, c, d;
        try {
            a = in.read();
            b = in.read();
            c = in.read();
            d = in.read();
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }

        // A read past the end returns -1, which has every bit set, so the OR of the bytes is
        // negative exactly when at least one read hit end of stream.
        checkByte(a | b | c | d);
        // The first byte is the least significant: bytes 01 02 03 04 give 0x04030201, and a last
        // byte of 0x80 or more yields a negative int.
        return ((d << 24) + (c << 16) + (b << 8) + (a << 0));
    }

    /**
     * Overridden only to rethrow the IOException unchecked, like the other methods.
     */
    @Override
    public int available() {
        try {
            return super.available();
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static void checkByte(int n) {
        if (n < 0) {
            throw new RuntimeException(MyImageFileFilter.reverseXorText(""));
        }
    }

    /**
     * Reads {@code b.length} bytes into {@code b} using {@link #readFully(byte[], int, int)}.
     */
    public void readFully(byte[] b) {
        readFully(b, 0, b.length);
    }

    public int readUShort() {
        int a, b;

        try {
            a = in.read();
            b = in.read();
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }

        checkByte(a | b);
        return ((b << 8) + (a << 0));
    }

    /**
     * Reads and stores byte by byte; if the stream ends partway, the exception comes after the
     * bytes already read have been stored in b.
     */
    public void readFully(byte[] b, int off, int len) {
        int n;
        for (n = off; n < off + len; n++) {
            int a;
            try {
                a = in.read();
            }
            catch (IOException e) {
                throw new RuntimeException(e);
            }
            checkByte(a);
            b[n] = (byte) a;
        }
    }

    public int readUByte() {
        int result;
        try {
            result = in.read();
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }
        checkByte(result);
        return result;
    }

    public double readDouble() {
        long x = readLong();
        return Double.longBitsToDouble(x);
    }

    public LittleEndianInputStream(InputStream in) {
        super(in);
    }

    public long readLong() {
        int a, b, c, d, m, n, p, q;

        try {
            a = in.read();
            b = in.read();
            c = in.read();
            d = in.read();
            m = in.read();
            n = in.read();
            p = in.read();
            q = in.read();
        }
        catch (IOException e) {
            throw new RuntimeException(e);
        }

        // The four upper bytes are cast to long before shifting so they do not wrap in 32-bit
        // arithmetic; the lower three fit in an int, because c << 16 stays below 2^24.
        checkByte(a | b | c | d | m | n | p | q);
        return (((long) q << 56) + ((long) p << 48) + ((long) n << 40) + ((long) m << 32)
                + ((long) d << 24) + (c << 16) + (b << 8) + (a << 0));
    }
}
