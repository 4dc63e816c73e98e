/*
 * Finds a root by bisection between two ends whose function values differ in sign. It halves the
 * bracket until it is no wider than the absolute accuracy (1e-6 unless set otherwise) and returns
 * the midpoint.
 */
package unnamed;

public class UnivariateSolver {
    private double absoluteAccuracy = 1e-6;

    public void setAbsoluteAccuracy(double accuracy) {
        absoluteAccuracy = accuracy;
    }

    public double solve(DoubleFunction f, double min, double max) throws ArityException, TooManyEvaluationsException {
        double fMin = f.apply(min);
        double fMax = f.apply(max);
        // An end that is already an exact root is returned at once.
        if (fMin == 0.0) {
            return min;
        }
        if (fMax == 0.0) {
            return max;
        }
        // The same sign at both ends means no root is bracketed.
        if (fMin * fMax > 0.0) {
            throw new ArityException(ErrorMessages2.NO_BRACKETING, min, max, fMin, fMax);
        }
        while (max - min > absoluteAccuracy) {
            double m = RootFinder.midpoint(min, max);
            // Stops once the midpoint is no longer strictly inside, which happens when the ends
            // are adjacent doubles, so a very small accuracy cannot loop forever.
            if (m <= min || m >= max) {
                break;
            }
            double fm = f.apply(m);
            if (fm == 0.0) {
                return m;
            }
            // A sign change between min and m keeps the left half. Otherwise the right half is
            // kept, and fMin moves with min to stay the value at the left end.
            if (fm * fMin < 0.0) {
                max = m;
            } else {
                min = m;
                fMin = fm;
            }
        }
        return RootFinder.midpoint(min, max);
    }
}
