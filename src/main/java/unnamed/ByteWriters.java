/*
 * Writes integers and doubles to an output stream least significant byte first, all through one
 * shared loop. Each method returns how many bytes went out, so callers can total offsets.
 * decodeString only casts its argument.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes numbers to a stream in little-endian order; each method returns the bytes written.
 */
public class ByteWriters {
    // Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
    public static String decodeString(Object s) {
        return (String) s;
    }

    /**
     * Byte i takes bits 8i to 8i+7, so 0x01020304 is written as 04 03 02 01.
     */
    private static int write(OutputStream out, long value, int length) throws IOException {
        for (int i = 0; i < length; i++) {
            out.write((int) (value >>> (8 * i)) & 0xFF);
        }
        return length;
    }

    public static int writeUnsignedInt(OutputStream out, long value) throws IOException {
        return write(out, value, 4);
    }

    /**
     * The int is sign-extended to long, but only its low four bytes are written, so the output
     * matches the long overload for the same low bits.
     */
    public static int writeUnsignedInt(OutputStream out, int value) throws IOException {
        return write(out, value, 4);
    }

    public static int writeInteger(OutputStream out, int value) throws IOException {
        return write(out, value, 4);
    }

    public static int writeShort(OutputStream out, short value) throws IOException {
        return write(out, value, 2);
    }

    public static int writeLong(OutputStream out, long value) throws IOException {
        return write(out, value, 8);
    }

    public static int writeDouble(OutputStream out, double value) throws IOException {
        return write(out, Double.doubleToLongBits(value), 8);
    }
}
