/*
 * Running accumulator on top of StatisticsBase that keeps skewSum, which getResult reports, and
 * varianceSum. Both start as NaN and are reset to NaN. copy, duplicate and the copy constructor
 * all go through copyState, which copies the base state before these two fields.
 */
package unnamed;

import java.io.Serializable;

public class MomentStatistics extends StatisticsBase implements Serializable {
    public double skewSum;
    public double varianceSum;
    private static final long serialVersion = -7818711964045118679L;

    @Override
    public MomentStatistics copy() {
        final MomentStatistics ds = new MomentStatistics();
        copyState(this, ds);
        return ds;
    }

    @Override
    public void reset() {
        super.reset();
        this.skewSum = Double.NaN;
        this.varianceSum = Double.NaN;
    }

    @Override
    public double getResult() {
        return this.skewSum;
    }

    public static void copyState(final MomentStatistics source, final MomentStatistics dest) {
        StatisticsBase.copyState(source, dest);
        dest.skewSum = source.skewSum;
        dest.varianceSum = source.varianceSum;
    }

    public MomentStatistics() {
        this.skewSum = Double.NaN;
        this.varianceSum = Double.NaN;
    }

    @Override
    public StatisticsBase duplicate() {
        return this.copy();
    }

    public MomentStatistics(final MomentStatistics copy) {
        copyState(copy, this);
    }

    @Override
    public void add(final double x) {
        // On the first value, mean, m2 and skewSum are set to 0 so that the NaN starting values do
        // not spread into the sums.
        if (this.count < 1L) {
            this.mean = 0.0;
            this.m2 = 0.0;
            this.skewSum = 0.0;
        }
        // m2 has to be captured before super.add updates it, because the skewSum update needs the
        // previous value.
        final double v = this.m2;
        super.add(x);
        // varianceSum is overwritten with the square of term on every add, not accumulated.
        this.varianceSum = this.term * this.term;
        final double n = this.count;
        // n is the count after super.add. For the first and second values, (n - 1) * (n - 2) is 0,
        // so only the -3 * term * previous m2 part changes skewSum.
        this.skewSum = this.skewSum - 3.0 * this.term * v + (n - 1.0) * (n - 2.0) * this.varianceSum * this.delta;
    }
}
