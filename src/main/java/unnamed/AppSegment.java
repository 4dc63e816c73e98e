/*
 * Wraps a byte array as a segment, using the array's length and contents directly.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * Any other application segment.
 */
public class AppSegment extends BaseEntry2 {
    public AppSegment(int marker, byte[] data) throws IOException {
        super(marker, data.length, new ByteArrayInputStream(data));
    }
}
