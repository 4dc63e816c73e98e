package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Base of the metadata parsers: reads fields from a stream, telling what it reads when verbose.
 */
public abstract class AbstractMetadataCodec {
    private boolean verbose;

    public boolean isVerbose() {
        return verbose;
    }

    public void setFlag(boolean verbose) {
        this.verbose = verbose;
    }

    /** Reads one unsigned byte; the message tells why the stream ended too early. */
    public int readField(String name, InputStream in, String message) throws IOException {
        int value = in.read();
        if (value < 0) {
            throw new IOException(message);
        }
        return value;
    }

    /** Reads a four-byte big-endian int; the message tells why the stream ended too early. */
    public int readIntField(String name, InputStream in, String message) throws IOException {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = value << 8 | readField(name, in, message);
        }
        return value;
    }

    /** Reads a two-byte big-endian unsigned value; the message tells why the stream ended too early. */
    public int readEntryIndex(String name, InputStream in, String message) throws IOException {
        return readField(name, in, message) << 8 | readField(name, in, message);
    }

    /** Reads length bytes; the message tells why the stream ended too early. */
    public byte[] readEntry(String name, int length, InputStream in, String message) throws IOException {
        byte[] bytes = in.readNBytes(length);
        if (bytes.length < length) {
            throw new IOException(message);
        }
        return bytes;
    }
}
