/*
 * Accepts values at or below threshold, the bound included; NaN never passes.
 */
package unnamed;

/** Matches values at most the threshold. */
public final class BoundMatcher extends Measurement2 {
    public final double threshold;

    public BoundMatcher(double threshold) {
        this.threshold = threshold;
    }

    @Override
    public boolean isValidValue(double value) {
        return value <= threshold;
    }
}
