/*
 * Keeps a running count, mean and m2 with Welford's one-pass update. Each add moves the mean by
 * the new value's deviation divided by the count, and grows m2 by (n-1)·delta·term. Before the
 * first add, and after reset, every double is NaN; add zeroes mean and m2 while the count is below
 * one. Example: adding 1 then 3 gives mean 2 and m2 0 + 1·2·1 = 2.
 */
package unnamed;

import java.io.Serializable;

/**
 * The count, mean and sum of squared deviations from the mean of a stream of values, updated one value at a time.
 */
public class StatisticsBase implements Serializable {
    private static final long serialVersionUID = 1L;

    protected long count;
    protected double mean;
    /** The last value's deviation from the mean before it. */
    protected double delta;
    /** That deviation divided by the count. */
    protected double term;
    protected double m2;

    public StatisticsBase() {
        reset();
    }

    public void add(final double x) {
        if (count < 1L) {
            mean = 0.0;
            m2 = 0.0;
        }
        count++;
        final double n = count;
        delta = x - mean;
        term = delta / n;
        mean += term;
        // delta was measured against the old mean, and (n-1)·delta·term equals delta times the
        // value's deviation from the new mean.
        m2 += (n - 1.0) * delta * term;
    }

    public void reset() {
        count = 0L;
        mean = Double.NaN;
        delta = Double.NaN;
        term = Double.NaN;
        m2 = Double.NaN;
    }

    public double getResult() {
        return m2;
    }

    public StatisticsBase copy() {
        final StatisticsBase result = new StatisticsBase();
        copyState(this, result);
        return result;
    }

    public StatisticsBase duplicate() {
        return copy();
    }

    public static void copyState(final StatisticsBase source, final StatisticsBase dest) {
        dest.count = source.count;
        dest.mean = source.mean;
        dest.delta = source.delta;
        dest.term = source.term;
        dest.m2 = source.m2;
    }
}
