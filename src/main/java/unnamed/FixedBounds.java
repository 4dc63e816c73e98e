package unnamed;

/**
 * Processor that uses a fixed level and an all-zero histogram.
 */
public class FixedBounds extends HistogramProcessor {
    @Override
    public double computeLevel(ImageWrapper wrapper) {
        return (Math.pow(2, 13) - 1);
    }

    /**
     * Returns an all-zero histogram.
     */
    @Override
    public int[] computeHistogram(ImageWrapper wrapper) {
        return new int[3];
    }
}
