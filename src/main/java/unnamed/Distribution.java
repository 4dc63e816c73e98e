/*
 * Adds getMean to DoubleFunction2; setScale and the cumulative that takes a Double are deprecated.
 */
package unnamed;

/**
 * The exponential distribution: its mean, and its density at a point.
 */
public interface Distribution extends DoubleFunction2 {
    double getMean();

    @Deprecated
    void setScale(double scale);

    @Deprecated
    double cumulative(Double x);
}
