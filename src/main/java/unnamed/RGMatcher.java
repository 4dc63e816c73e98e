/*
 * Decides by asking each segment itself whether it is XMP.
 */
package unnamed;

/**
 * Accepts the XMP segments.
 */
public final class RGMatcher implements SegmentPredicate {
    public boolean accept(Checkable segment) {
        return segment.isXmp();
    }
}
