package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * Base of the metadata parsers: reads fields from a stream, telling what it reads when verbose.
 */
public class AbstractMetadataCodec {
    private boolean verbose;
    // 'I' (73): least significant byte first; 'M' (77): most significant byte first
    private final int byteOrder;

    public AbstractMetadataCodec() {
        this('M');
    }

    public AbstractMetadataCodec(int byteOrder) {
        this.byteOrder = byteOrder;
    }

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

    /** Reads a four-byte int in the parser's byte order; the message tells why the stream ended too early. */
    public int readIntField(String name, InputStream in, String message) throws IOException {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            int b = readField(name, in, message);
            value = byteOrder == 'I' ? value | b << 8 * i : value << 8 | b;
        }
        return value;
    }

    /** Reads a two-byte unsigned value in the parser's byte order; the message tells why the stream ended too early. */
    public int readEntryIndex(String name, InputStream in, String message) throws IOException {
        int first = readField(name, in, message);
        int second = readField(name, in, message);
        return byteOrder == 'I' ? second << 8 | first : first << 8 | second;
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
