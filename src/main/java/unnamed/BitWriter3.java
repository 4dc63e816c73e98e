/*
 * Adds writeShort and writeInt to a filtered output stream; both split the value into bytes in the
 * order fixed at construction.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.OutputStream;

/**
 * The stream that an image encoder writes its file to.
 */
public class BitWriter3 extends FilterOutputStream {
    private final int byteOrder;

    public BitWriter3(OutputStream out) {
        this(out, 'M');
    }

    /** The byte order is 'M' (big-endian) or 'I' (little-endian). */
    public BitWriter3(OutputStream out, int byteOrder) {
        super(out);
        this.byteOrder = byteOrder;
    }

    public void writeShort(int value) throws java.io.IOException {
        writeBytes(value, 2);
    }

    public void writeInt(int value) throws java.io.IOException {
        writeBytes(value, 4);
    }

    private void writeBytes(int value, int count) throws java.io.IOException {
        for (int i = 0; i < count; i++) {
            // Any order other than 'M' counts as little-endian: writeShort(0x1234) emits 0x12,
            // 0x34 for 'M' and 0x34, 0x12 otherwise, write keeping only the low eight bits.
            int shift = 8 * (byteOrder == 'M' ? count - 1 - i : i);
            write(value >> shift);
        }
    }
}
