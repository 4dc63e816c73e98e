/*
 * Stores the marker and declared length, then fills bytes during construction by handing that
 * length and the stream to the inherited readEntry.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A JPEG segment: its marker and the bytes that follow it.
 */
public class BaseEntry2 extends AbstractMetadataCodec {
    public final int marker;
    public final int length;
    public final byte[] bytes;

    public BaseEntry2(int marker, int length, InputStream in) throws IOException {
        this.marker = marker;
        this.length = length;
        this.bytes = readEntry(null, length, in, null);
    }
}
