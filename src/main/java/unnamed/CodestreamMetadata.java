/*
 * An ExifIfd whose data offset marks where the raw samples begin.
 */
package unnamed;

/**
 * The primary directory of a TIFF-based raw file whose sensor samples are
 * stored as they are: it gives where they start.
 */
public class CodestreamMetadata extends ExifIfd {
    /** The offset of the samples: the primary image's first strip. */
    public long getOffset() {
        return getDataOffset();
    }
}
