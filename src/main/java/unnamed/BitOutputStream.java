package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An {@code OutputStream} that writes the low bits of the int values passed
 * in, either MSB first (byte order 'M') or LSB first (byte order 'I').
 * <p/> Only supports up to 31 bit int values for writing.
 */
public class BitOutputStream extends OutputStream implements ColorLimits {
    public BitOutputStream(OutputStream out, int byteOrder) {
        this.byteOrder = byteOrder;
        this.out = out;
    }

    @Override
    public void write(int bits) throws IOException {
        writeBits(bits, 8);
    }

    public void writeBits(int data, int len) throws IOException {
        // Make 1's mask, and make sure only len low bits are used
        int mask = (1 << len) - 1;
        data &= mask;

        if (byteOrder == 77) // 'M'
            bitBuffer = (bitBuffer << len) | data;
        else if (byteOrder == 73) // 'I'
            bitBuffer |= (data << bitCount);
        else throw new IOException(Strings.decode("") + byteOrder);

        bitCount += len;

        while (bitCount >= 8) {
            if (byteOrder == 77) {
                int n = ((bitBuffer >> (bitCount - 8)) & 255);
                writeByte(n);
                bitCount -= 8;
            }
            else if (byteOrder == 73) {
                int n = (bitBuffer & 255);
                writeByte(n);
                bitBuffer >>= 8;
                bitCount -= 8;
            }

            // Remove written bits
            mask = (1 << bitCount) - 1;
            bitBuffer = (bitBuffer & mask);
        }
    }

    public void flushBits() throws IOException {
        // Last bits
        if (bitCount > 0) {
            int mask = (1 << bitCount) - 1;
            int bits = (mask & bitBuffer);

            if (byteOrder == 77) {
                bits <<= (8 - bitCount);
                out.write(bits);
            }
            else if (byteOrder == 73) {
                out.write(bits);
            }
        }

        // Reset bit buffer
        bitCount = bitBuffer = 0;
    }

    private void writeByte(int n) throws IOException {
        out.write(n);
        bytesWritten++;
    }

    public int getByteCount() {
        return bytesWritten + (bitCount > 0 ? 1 : 0);
    }

    private final int byteOrder;
    private final OutputStream out;

    private int bitBuffer = 0;
    private int bitCount = 0;

    private int bytesWritten = 0;
}
