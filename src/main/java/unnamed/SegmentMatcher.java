/*
 * Keeps exactly the segments whose isExif returns true and rejects all others.
 */
package unnamed;

/**
 * Accepts the Exif segments.
 */
public final class SegmentMatcher implements SegmentPredicate {
    public boolean accept(Checkable segment) {
        return segment.isExif();
    }
}
