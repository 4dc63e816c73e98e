/*
 * Wraps the segment bytes in a stream so that BaseEntry2 reads them, with the array length as the
 * size.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * A start-of-frame segment (SOF0 to SOF15).
 */
public class FrameSegment extends BaseEntry2 {
    public FrameSegment(int marker, byte[] data) throws IOException {
        super(marker, data.length, new ByteArrayInputStream(data));
    }
}
