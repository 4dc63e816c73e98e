/*
 * Reads big-endian values and passes over length-prefixed blocks.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A data stream of big-endian values whose blocks each follow their length (four bytes).
 */
public class BlockInputStream extends DataInputStream {
    public BlockInputStream(InputStream in) {
        super(in);
    }

    /** Skips the next block: reads its length, then passes over that many bytes. */
    public void skipBytes() throws IOException {
        // This no-argument overload is separate from skipBytes(int); skipNBytes throws
        // EOFException when the stream ends inside the block.
        skipNBytes(readInt());
    }
}
