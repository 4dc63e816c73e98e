/*
 * Accepts values greater than or equal to a fixed threshold; NaN always fails, since comparisons
 * with NaN are false.
 */
package unnamed;

public final class ThresholdAtLeast extends Measurement2 {

    public final double threshold;

    @Override
    public boolean isValidValue( double dd ) {
        return dd >= threshold;
    }

    public ThresholdAtLeast( double threshold ) {
        this.threshold = threshold;
    }
}
