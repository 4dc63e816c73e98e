/*
 * Estimates a definite integral by combining successive trapezoid refinements from a
 * RombergIntegrator as (4·T(k) − T(k−1))/3, and stops once two successive combined estimates agree
 * within the relative or absolute accuracy. integrate first calls reset, then validates the range
 * and degree, then runs the refinement loop. The deprecated overload passes the stored function to
 * it. checkDegree adds a limit of 64 iterations on top of the parent's checks.
 */
package unnamed;

public class AdaptiveIntegrator extends AbstractFitter
{
    public AdaptiveIntegrator()
    {
        super(64);
    }

    @Deprecated
    public AdaptiveIntegrator(final DoubleFunction function)
    {
        super(function, 64);
    }

    @Override
    public void checkDegree() throws IllegalArgumentException
    {
        super.checkDegree();
        // Any maxIterations above 64 is rejected, after the parent's own degree checks have run.
        if (maxIterations > 64)
        {
            throw ExceptionFactory.create(ErrorMessages2.ITERATIONS_OUT_OF_RANGE, 0, 64);
        }
    }

    @Deprecated
    public double integrate(final double lowerLimit, final double upperLimit)
            throws CodedException3, TooManyEvaluationsException, IllegalArgumentException
    {
        return integrate(function, lowerLimit, upperLimit);
    }

    public double integrate(final DoubleFunction f, final double minimum, final double maximum)
            throws CodedException3, TooManyEvaluationsException, IllegalArgumentException
    {
        reset();
        checkRange(minimum, maximum);
        checkDegree();
        final RombergIntegrator integrator = new RombergIntegrator();
        double percent1;
        // A degree of 1 makes one combination of levels 0 and 1 with no convergence test, and
        // records 1 as the step count.
        if (degree == 1)
        {
            percent1 = (4.0 * integrator.refineTrapezoid(f, minimum, maximum, 1)
                    - integrator
                            .refineTrapezoid(f, minimum, maximum, 0)) / 3.0;
            setResult(percent1, 1);
            return bestValue;
        }
        double percent2 = 0.0;
        double trapezoid1 = integrator.refineTrapezoid(f, minimum, maximum, 0);

        // trapezoid1 holds the previous refinement level and percent2 the previous combined
        // estimate, and both move forward at the end of each pass.
        for (int step = 1; step <= maxIterations; ++step)
        {
            final double trapezoid2 = integrator.refineTrapezoid(f, minimum, maximum, step);

            percent1 = (4.0 * trapezoid2 - trapezoid1) / 3.0;
            // No test runs before step reaches degree, so at least degree passes are made. Because
            // percent2 starts at 0.0, a test at step 1 compares against zero.
            if (step >= degree)
            {
                final double difference = MathUtils.abs(percent1 - percent2);
                // The limit is relativeAccuracy times the mean magnitude of both estimates. For
                // example, estimates 2.0 and 2.002 with relativeAccuracy 1e-3 give a limit of
                // 0.002001 against a difference of 0.002, so the loop stops.
                final double limit = relativeAccuracy * (MathUtils.abs(percent2) + MathUtils.abs(
                        percent1)) * 0.5;
                if (difference <= limit
                        || difference <= absoluteAccuracy)
                {
                    setResult(percent1, step);
                    return bestValue;
                }
            }
            percent2 = percent1;
            trapezoid1 = trapezoid2;
        }
        // This is reached only when maxIterations passes finish without meeting either tolerance,
        // and the exception carries that count.
        throw new CodedException3(maxIterations);
    }
}
