package unnamed;

import java.io.IOException;

/**
 * A named chunk of a given size that can be written out.
 */
public abstract class NamedChunk
{
    public final int size;
    public final String name;

    public abstract void write(String fileName, byte[] pixelData) throws MetadataException2, IOException;

    public NamedChunk(String id, int size) {
        this.name = id;
        this.size = size;
    }
}
