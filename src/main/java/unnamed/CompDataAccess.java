package unnamed;

/**
 * A source of image data read in blocks per component.
 */
public interface CompDataAccess extends ComponentSource {
    // bits of the fractional part of the samples; 0 for integer samples
    int getFixedPoint(int c);

    // the block's samples, possibly the source's own buffer
    AbstractSampleFormat getInternCompData(AbstractSampleFormat blk, int c);

    // the block's samples in a buffer the caller may change
    AbstractSampleFormat getCompData(AbstractSampleFormat blk, int c);
}
