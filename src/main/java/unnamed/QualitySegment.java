/*
 * Wraps the segment's bytes in an in-memory stream and passes marker and byte count to BaseEntry2.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * An APP2 segment (it may hold a colour profile).
 */
public class QualitySegment extends BaseEntry2 {
    public QualitySegment(int marker, byte[] data) throws IOException {
        super(marker, data.length, new ByteArrayInputStream(data));
    }
}
