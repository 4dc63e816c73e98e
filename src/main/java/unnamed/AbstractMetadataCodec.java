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

    public void setVerbose(boolean verbose) {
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
}
