package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Little-endian reading and writing of primitive values in byte arrays and streams.
 */
public class ByteConverter implements KindFlags {
    private ByteConverter() {
    }


    /**
     * A <tt>short</tt> from a byte pair starting from the start init [0, 1].
     */
    public static short readShort(final byte[] buf) {
        return readShortAt(buf, 0);
    }

    /**
     * A <tt>short</tt> from a byte pair starting from the specified location [i, i + 1].
     */
    public static short readShortAt(final byte[] buf, final int i) {
        final int e1 = buf[i] & 0xff;
        final int e2 = buf[i + 1] & 0xff;
        return (short) (e1 << 0 | e2 << 8);
    }

    /**
     * a <tt>short</tt> from a little-endian byte pair read from a stream.
     */
    public static short readShortStream(final InputStream stream) throws IOException, DecodeException5 {
        return (short) readUnsignedShortStream(stream);
    }

    /**
     * an <tt>unsigned short</tt> from a little-endian byte pair read from a stream.
     */
    public static int readUnsignedShortStream(final InputStream stream) throws IOException, DecodeException5 {
        final int ch1 = stream.read();
        final int ch2 = stream.read();
        if ((ch1 | ch2) < 0) {
            throw new DecodeException5();
        } else {
            return (ch2 << 8) + (ch1 << 0);
        }
    }

    /**
     * store a little-endian <tt>short</tt> (starting at 0).
     */
    public static void writeShortValue(final byte[] out, final short n) {
        writeShort(out, 0, n);
    }

    /**
     * store an <tt>short</tt> as little-endian at the given offset.
     */
    public static void writeShort(final byte[] out, final int offset, final short val) {
        int i = offset;
        out[i++] = (byte) (val >>> 0 & 0xff);
        out[i++] = (byte) (val >>> 8 & 0xff);
    }

    /**
     * An <tt>unsigned short</tt> from a byte pair starting from the start init [0, 1].
     */
    public static int readUnsignedShort(final byte[] buf) {
        return readUnsignedShortAt(buf, 0);
    }

    /**
     * An <tt>unsigned short</tt> from a byte pair starting from the specified location [i, i + 1].
     */
    public static int readUnsignedShortAt(final byte[] buf, final int i) {
        final int e1 = buf[i] & 0xff;
        final int e2 = buf[i + 1] & 0xff;
        return e1 << 0 | e2 << 8;
    }

    /**
     * store the low two bytes of an <code>int</code> as a little-endian <code>byte</code> pair.
     */
    public static void writeUnsignedShort(final byte[] out, final int offset, final int n) {
        int i = offset;
        out[i++] = (byte) (n >>> 0 & 0xff);
        out[i++] = (byte) (n >>> 8 & 0xff);
    }

    /**
     * An <tt>int</tt> from four bytes starting from the start init [0, 1, 2, 3].
     */
    public static int readInt(final byte[] buf) {
        return readIntAt(buf, 0);
    }

    /**
     * An <tt>int</tt> from four bytes starting from the specified location [i, i + 1, i + 2, i + 3].
     */
    public static int readIntAt(final byte[] buf, final int i) {
        int idx = i;
        final int e1 = buf[idx++] & 0xff;
        final int e2 = buf[idx++] & 0xff;
        final int e3 = buf[idx++] & 0xff;
        final int e4 = buf[idx++] & 0xff;
        return e1 << 0 | e2 << 8 | e3 << 16 | e4 << 24;
    }

    /**
     * an <tt>int</tt> from four little-endian bytes read from a stream.
     */
    public static int readIntStream(final InputStream stream) throws IOException, DecodeException5 {
        final int ch1 = stream.read();
        final int ch2 = stream.read();
        final int ch3 = stream.read();
        final int ch4 = stream.read();
        if ((ch1 | ch2 | ch3 | ch4) < 0) {
            throw new DecodeException5();
        } else {
            return (ch4 << 24) + (ch3 << 16) + (ch2 << 8) + (ch1 << 0);
        }
    }

    /**
     * store a little-endian <tt>int</tt> (starting at 0).
     */
    public static void writeInt(final byte[] out, final int n) {
        writeIntAt(out, 0, n);
    }

    /**
     * store an <tt>int</tt> as little-endian at the given offset.
     */
    public static void writeIntAt(final byte[] out, final int offset, final int i) {
        int idx = offset;
        out[idx++] = (byte) (i >>> 0);
        out[idx++] = (byte) (i >>> 8);
        out[idx++] = (byte) (i >>> 16);
        out[idx++] = (byte) (i >>> 24);
    }

    /**
     * A <tt>long</tt> from four bytes starting from the start init [0, 1, 2, 3].
     */
    public static long readLong(final byte[] buf) {
        return readLongAt(buf, 0);
    }

    /**
     * A <tt>long</tt> from four bytes starting from the specified location [i, i + 1, i + 2, i + 3].
     */
    public static long readLongAt(final byte[] buf, final int i) {
        final long l = readIntAt(buf, i);
        return l & 0xFFFFFFFFL;
    }

    /**
     * a <tt>long</tt> from eight little-endian bytes read from a stream.
     */
    public static long readLongStream(final InputStream stream) throws IOException, DecodeException5 {
        final int ch1 = stream.read();
        final int ch2 = stream.read();
        final int ch3 = stream.read();
        final int ch4 = stream.read();
        final int ch5 = stream.read();
        final int ch6 = stream.read();
        final int ch7 = stream.read();
        final int ch8 = stream.read();
        if ((ch1 | ch2 | ch3 | ch4 | ch5 | ch6 | ch7 | ch8) < 0) {
            throw new DecodeException5();
        } else {
            return ((long) ch8 << 56) + ((long) ch7 << 48) + ((long) ch6 << 40) + ((long) ch5 << 32) + ((long) ch4 << 24) + (ch3 << 16) + (ch2 << 8) + (ch1 << 0);
        }
    }

    /**
     * store a little-endian <tt>long</tt> at the given offset.
     */
    public static void writeLong(final byte[] out, final int offset, final long val) {
        long v = val;
        final int end = offset + 8;
        for (int i = offset; i < end; v = v >> 8, i++) {
            out[i] = (byte) (v & 0xff);
        }
    }

    /**
     * A <tt>long</tt> from a byte pair starting from the specified location [i, i + 1, i + 2, i + 3, i + 4, i + 5, i + 6, i + 7].
     */
    public static long readLongAt2(final byte[] buf, final int i) {
        long n = 0;
        for (int idx = i + 8 - 1; idx >= i; idx--) {
            n <<= 8;
            n |= 0xff & buf[idx];
        }
        return n;
    }

    public static double readDouble(final byte[] buf, final int offset) {
        return Double.longBitsToDouble(readLongAt2(buf, offset));
    }

    public static void writeDouble(final byte[] out, final int offset, final double value) {
        writeLong(out, offset, Double.doubleToLongBits(value));
    }

    public static void writeByte(final byte[] out, final int offset, final int val) {
        out[offset] = (byte) val;
    }

    /**
     * Unsigned value of a byte.
     */
    public static int unsigned(final byte b) {
        return (int) (b & 0xFF);
    }

    /**
     * Unsigned value of a byte array at a specific offset.
     */
    public static int readUnsignedByte(final byte[] b, final int offset) {
        return (int) (b[offset] & 0xFF);
    }

    /**
     * Copies <tt>length</tt> bytes starting at <tt>from</tt> into a new array.
     */
    public static byte[] copyOfRange(final byte[] original, final int from, final int length) {
        final byte[] copy = new byte[length];

        System.arraycopy(original, from, copy, 0, length);

        return copy;
    }
}
