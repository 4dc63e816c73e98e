/*
 * A filter over segments: accept returns true for each segment to keep.
 */
package unnamed;

/**
 * Picks JPEG segments.
 */
public interface SegmentPredicate {
    boolean accept(Checkable segment);
}
