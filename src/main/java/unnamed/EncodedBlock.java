/*
 * Groups a frame header, a payload byte array and an untyped segment list, storing each reference
 * as given.
 */
package unnamed;

import java.util.ArrayList;

public class EncodedBlock {

    public final FrameHeader2 header;
    public final byte[] payload;
    public final ArrayList segments;

    public EncodedBlock(FrameHeader2 header, byte[] payload, ArrayList segments) {
        this.header = header;
        this.payload = payload;
        this.segments = segments;
    }
}
