/*
 * Holds one chunk's length, type tag, flags value and bytes in public final fields; the byte array
 * is kept as given, not copied. It also offers a one-byte read that turns end of stream into an
 * IOException, and prints its three numbers.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A chunk of an image file: its length, type tag, check value and bytes.
 */
public class PackedFlagsRecord extends AbstractMetadataCodec {
    public final int length;
    public final int tag;
    public final int flags;
    public final byte[] value;

    public PackedFlagsRecord(int length, int tag, int flags, byte[] value) {
        this.length = length;
        this.tag = tag;
        this.flags = flags;
        this.value = value;
    }

    // one byte of the stream; the message tells what was missing when it ends
    public int readChannel(String name, InputStream in, String message) throws IOException {
        int b = in.read();
        // InputStream.read gives -1 at end of stream, which becomes an IOException here, so
        // callers only see values from 0 to 255.
        if (b < 0) {
            throw new IOException(message);
        }
        return b;
    }

    // the chunk's length, type and check value, the labels hidden like the summary's
    public void print() {
        System.out.println(DebugText.get("") + length);
        // Tag and flags are printed in hex, the length in decimal.
        System.out.println(DebugText.get("") + Integer.toHexString(tag));
        System.out.println(DebugText.get("") + Integer.toHexString(flags));
    }
}
