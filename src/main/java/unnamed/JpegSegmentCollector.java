/*
 * BlockCodec callback that turns selected marker blocks into segment objects and appends them to a
 * caller-supplied list. decodeBlock returns false at marker 65497 (0xFFD9), and in single-segment
 * mode after the first wanted marker; otherwise it returns true. encodeBlock does nothing.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public class JpegSegmentCollector implements BlockCodec {
    private final ArrayList segments;
    private final boolean singleSegment;
    private final int[] markers;
    private final ByteSource2 stream;
    private final ByteSource2 input;

    public boolean isReady() {
        return false;
    }

    public boolean decodeBlock(int marker, byte[] lendata, int lenoffset, byte[] ldata, byte[] splitdata) throws DecodeException2, MetadataException2, IOException {
        if (marker == 65497) {
            return false;
        }
        if (!ByteSource2.isWantedMarker(this.stream, marker, this.markers)) {
            return true;
        }
        // Exact markers are tested before the ranges, so 65517 (0xFFED) and 65506 (0xFFE2) never
        // reach the 65505–65519 branch. A wanted marker that matches no branch still returns as if
        // handled, but adds nothing.
        if (marker == 65517) {
            this.segments.add(new StreamDecoder(this.input, marker, splitdata));
        } else if (marker == 65506) {
            this.segments.add(new QualitySegment(marker, splitdata));
        } else if (marker == 65504) {
            this.segments.add(new ColorSegment(marker, splitdata));

        } else if (marker >= 65472 && marker <= 65487) {
            this.segments.add(new FrameSegment(marker, splitdata));
        } else if (marker >= 65505 && marker <= 65519) {
            this.segments.add(new AppSegment(marker, splitdata));
        }
        // Reached only after a wanted marker, so markers filtered out above never end
        // single-segment mode.
        if (this.singleSegment) {
            return false;
        }
        return true;
    }

    public void encodeBlock(int marker, byte[] bs, byte[] splitdata) {
    }

    public JpegSegmentCollector(ByteSource2 stream, int[] markers, ArrayList list, ByteSource2 input, boolean singleSegment) {
        this.stream = stream;
        this.markers = markers;
        this.segments = list;
        this.input = input;
        this.singleSegment = singleSegment;
    }
}
