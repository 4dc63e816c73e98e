/*
 * Reads up to a fixed number of bytes from an InputStream once, in the constructor, into an array
 * whose length is the requested buffer size. It records whether any bytes arrived and whether
 * fewer arrived than requested. A short read is logged as a warning before the constructor
 * returns.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Buffer for bytes of a stream.
 */
public class ByteBlock implements ByteSupplier {
    private static LoggerBase LOG = LogFactory.getLogger(ByteBlock.class);
    private byte[] data;
    private boolean complete;
    private boolean truncated;

    public ByteBlock(InputStream is) throws IOException {
        this(is, 512);
    }

    /**
     * For example, bufferSize 512 and a read of 100 gives complete true and truncated true and
     * logs a warning; a read of -1 gives complete false and truncated true with no warning.
     */
    public ByteBlock(final InputStream is, final int bufferSize) throws IOException {
        data = new byte[bufferSize];
        final int read = StringPoolL.readInto(is, data);
        complete = read > 0;
        if (read == -1) {
            truncated = true;
        } else if (read != bufferSize) {
            truncated = true;
            String suffix = ByteWriters.decodeString("") + (read == 1 ? "" : "");
            LOG.logMessage(LoggerBase.LEVEL_WARN,
                    RotationState.decodeString("")
                            + read + suffix + ByteWriters.decodeString("") + bufferSize
                            + RotationState.decodeString("") + ByteWriters.decodeString("")
                            + RotationState.decodeString(""));
        } else {
            truncated = false;
        }
    }

    public boolean isComplete() {
        return complete;
    }

    /**
     * Throws IOException unless at least one byte was read; otherwise returns the data field
     * itself, which has the full buffer length even after a short read.
     */
    public byte[] readBytes() throws IOException {
        if (!isComplete())
            throw new IOException(ByteWriters.decodeString(""));
        return data;
    }

    public boolean isTruncated() {
        return truncated;
    }

    /**
     * Reports the buffer length requested, not the number of bytes read.
     */
    public int size() {
        return data.length;
    }

    @Override
    public String toString() {
        return RotationState.decodeString("") + data.length;
    }
}
