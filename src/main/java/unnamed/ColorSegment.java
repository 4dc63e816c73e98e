/*
 * Passes the marker, the payload length and an in-memory stream over the payload to BaseEntry2.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * The JFIF APP0 segment.
 */
public class ColorSegment extends BaseEntry2 {
    public ColorSegment(int marker, byte[] data) throws IOException {
        super(marker, data.length, new ByteArrayInputStream(data));
    }
}
