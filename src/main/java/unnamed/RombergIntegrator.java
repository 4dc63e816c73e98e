/*
 * Keeps the running trapezoid estimate in a single field, so one instance can refine only one
 * integral at a time.
 */
package unnamed;

/**
 * The trapezoid rule refined stage by stage: stage n uses 2^n intervals and reuses the sum of stage n - 1,
 * so the stages must be asked for in order.
 */
public class RombergIntegrator {
    private double sum;

    public double refineTrapezoid(final DoubleFunction f, final double min, final double max, final int n)
            throws TooManyEvaluationsException {
        if (n == 0) {
            sum = 0.5 * (max - min) * (f.apply(min) + f.apply(max));
            return sum;
        }
        // Stage n adds 2^(n-1) new midpoints: stage 1 adds 1, stage 3 adds 4.
        final long points = 1L << (n - 1);
        final double spacing = (max - min) / points;
        double x = min + 0.5 * spacing;
        double midpoints = 0.0;
        for (long i = 0; i < points; i++) {
            midpoints += f.apply(x);
            x += spacing;
        }
        // Halving the old sum and adding the midpoint total times the new spacing gives the
        // estimate at half the step; at stage 1 this is (old + (max - min) * f(mid)) / 2.
        sum = 0.5 * (sum + midpoints * spacing);
        return sum;
    }
}
