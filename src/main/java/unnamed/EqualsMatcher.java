/*
 * Compares exactly with ==: a NaN threshold matches nothing, and 0.0 matches -0.0.
 */
package unnamed;

/** Matches values equal to the threshold. */
public final class EqualsMatcher extends Measurement2 {
    public final double threshold;

    public EqualsMatcher(double threshold) {
        this.threshold = threshold;
    }

    @Override
    public boolean isValidValue(double value) {
        return value == threshold;
    }
}
