/*
 * Writes bytes into a caller-supplied array from a given start index; any write that would pass
 * the array's end throws IOException instead of growing the array.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class FixedByteArrayOutputStream extends OutputStream {
    private final byte[] buffer;
    private int count;

    public void write(int b) throws IOException {
        if (count >= buffer.length) {
            throw new IOException(ErrorMessages.decodeString(""));
        }
        buffer[count++] = (byte)b;
    }

    public void write(final byte[] src, final int offset, final int length) throws IOException {
        // The whole block is checked first, so with a 10-byte array and count 8 a 3-byte write
        // throws and copies nothing.
        if (count + length > buffer.length) {
            throw new IOException(ErrorText.decodeString(""));
        }
        System.arraycopy(src, offset, buffer, count, length);
        count += length;
    }

    public FixedByteArrayOutputStream(final byte[] buffer, final int start) {
        this.buffer = buffer;
        this.count = start;
    }

}
