/*
 * Wraps a byte array in an in-memory stream, opens a ByteReader2 on it with the value 77, and
 * performs a single readValue call, propagating MetadataException2 and IOException.
 */
package unnamed;


import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class GifFrameReader extends NamedChunk {

    public GifFrameReader(String name, int size) {
        super(name, size);
    }

    public void write(String path, byte[] bytes) throws MetadataException2, IOException {
        ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);

        ByteReader2 reader = new ByteReader2(inputStream, 77);

        reader.readValue(GifMetadataReader.I(""), jj2000.j2k.aUx.I(""));
    }
}
