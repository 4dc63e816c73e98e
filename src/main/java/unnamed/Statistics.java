/*
 * Declares read-only summary statistics over a set of values, with getN giving their count.
 */
package unnamed;

public interface Statistics {
    double getStandardDeviation();

    double getVariance();

    double getMax();

    double getMin();

    double getSum();

    double getMean();

    /**
     * @return number of items
     */
    long getN();

}
