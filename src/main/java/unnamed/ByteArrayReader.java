/*
 * Serves an in-memory byte array as a named byte source: callers can fetch the whole array, copy
 * out a bounded sub-range, open a stream over it, or report its size.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ByteArrayReader extends ByteReader3 {
    /**
     * Held by reference; neither constructor nor getData copies it, so outside changes to the
     * array show through every method.
     */
    final private byte[] data;

    public ByteArrayReader(final String name, final byte[] data) {
        super(name);
        this.data = data;
    }

    public ByteArrayReader(final byte[] data) {
        super(null);
        this.data = data;
    }

    public byte[] getData() throws IOException {
        return this.data;
    }

    public long getLength() {
        return data.length;
    }

    public byte[] readBytes(final int offset, final int length) throws IOException {
        // Rejects ranges that run past the end; e.g. with length 10, offset 8 and length 4 give 12
        // > 10 and throw.
        if (offset + length > data.length) {
            throw new IOException(new StringBuffer().append(SourceSpan.decode("")).append(offset).append(ChunkedByteBuffer.decodeString("")).append(length).append(SourceSpan.decode("")).append(data.length).append(ChunkedByteBuffer.decodeString("")).toString());
        }

        byte[] readBytes = new byte[length];
        System.arraycopy(data, offset, readBytes, 0, length);

        return readBytes;
    }

    public InputStream openStream() {
        return new ByteArrayInputStream(data);
    }

    public String describeSize() {
        return new StringBuffer().append(data.length).append(SourceSpan.decode("")).toString();
        
    }
}
