/*
 * Holds the shared StreamContext for subclasses; writeBytes writes the whole array as it is, with
 * no length prefix.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A block of a compound file, sized by the file's block size.
 */
public abstract class CompoundBase implements StreamWritable {
    protected final StreamContext config;

    protected CompoundBase(StreamContext config) {
        this.config = config;
    }

    protected void writeBytes(OutputStream out, byte[] data) throws IOException {
        out.write(data);
    }
}
