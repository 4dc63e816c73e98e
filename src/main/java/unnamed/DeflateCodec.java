package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * Converts byte arrays to and from the zlib-wrapped deflate format using the default java.util.zip
 * streams.
 */
public class DeflateCodec extends BaseType {
    public final byte[] inflate(byte[] data) throws IOException {
        ByteArrayInputStream input = new ByteArrayInputStream(data);
        InflaterInputStream inflater = new InflaterInputStream(input);
        return readAll(inflater);
    }

    public final byte[] deflate(byte[] data) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        DeflaterOutputStream deflater = new DeflaterOutputStream(output);
        deflater.write(data);
        // Closing finishes the deflate stream and writes its trailer into the buffer; reading the
        // buffer before this would give incomplete output.
        deflater.close();
        return output.toByteArray();
    }
}
