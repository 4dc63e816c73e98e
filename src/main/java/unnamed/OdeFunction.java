/*
 * Base of multistep integrators that keeps the step count and method order and supplies two shared
 * pieces: the step size factor for an error, and the start-up. initStep takes nSteps equal steps
 * with a DormandPrince853Integrator starter and collects h-scaled derivatives at their ends. It
 * hands these to the subclass's compute and leaves lastScaled, lastMatrix, result and accuracy set
 * for the steps that follow.
 */
package unnamed;

/**
 * Base class of multistep integrators: an adaptive step integrator whose method uses the given number
 * of previous steps and has the given order.
 */
public abstract class OdeFunction extends BoundedFunction {

    /**
     * initStep takes this many starter steps, and shrinks the first step so that nSteps+1 of them
     * fit in the interval.
     */
    protected final int nSteps;
    /**
     * estimateScale uses -1/order as the error's exponent.
     */
    protected final int order;

    public OdeFunction(final String name, final int nSteps, final int order, final double minStep, final double maxStep,
            final double absoluteTolerance, final double relativeTolerance) {
        super(name, minStep, maxStep, absoluteTolerance, relativeTolerance);
        this.nSteps = nSteps;
        this.order = order;
    }

    public OdeFunction(final String name, final int nSteps, final int order, final double minStep, final double maxStep,
            final double[] absoluteTolerance, final double[] relativeTolerance) {
        super(name, minStep, maxStep, absoluteTolerance, relativeTolerance);
        this.nSteps = nSteps;
        this.order = order;
    }

    /**
     * The high order scaled derivatives (Nordsieck vector) at the start, from the first scaled
     * derivative there and those at the next steps.
     */
    public abstract Matrix2 compute(double[] first, double[][] multistep);

    /** First scaled derivative and high order derivatives (Nordsieck vector) at the current step's start. */
    public double[] lastScaled;
    /**
     * Built by compute in initStep from lastScaled and the starter's scaled derivatives.
     */
    public Matrix2 lastMatrix;

    // the step size factor for an error: grows at most tenfold, shrinks at most fivefold, with a 0.9 safety
    public double estimateScale(final double error) {
        // For order 4 and error 16: 16 to the -1/4 is 0.5, times 0.9 is 0.45, inside the clamp, so
        // the step shrinks to 0.45 of its size.
        return MathUtils.min(10.0, MathUtils.max(0.2, 0.9 * MathUtils.pow(error, -1.0 / order)));
    }

    /**
     * Starts the method: from the state at t0, takes nSteps equal steps with a one-step integrator and
     * builds the scaled derivative and the Nordsieck vector at t0 from the derivatives found.
     */
    public void initStep(final double t0, final double[] y0, final double t) throws FormattedException, EvaluationException {
        final int n = y0.length;
        final boolean forward = t > t0;
        // Filled by integrateStep with the derivative at t0.
        final double[] yDot0 = new double[n];
        integrateStep(t0, y0, yDot0);
        final double[] scale = new double[n];
        for (int i = 0; i < n; i++) {
            // Uses scalar tolerances when scales is null and per-component arrays otherwise;
            // stepSize 1e-6, tolerance 1e-3 and y0[i]=2 give 0.002001.
            scale[i] = (scales == null) ? stepSize + tolerance * MathUtils.abs(y0[i])
                                        : scales[i] + weights[i] * MathUtils.abs(y0[i]);
        }
        // The first step is proposed from t0, y0, its derivative and the scale, signed by the
        // direction of t.
        double h = computeStep(preconditioner, forward, order, scale, t0, y0, yDot0, new double[n], new double[n]);
        // With t-t0=1, nSteps=4 and h=0.5, 0.5*5=2.5 exceeds 1, so h becomes 0.2 and all five
        // steps fit.
        if (MathUtils.abs(h) * (nSteps + 1) > MathUtils.abs(t - t0)) {
            h = (t - t0) / (nSteps + 1);
        }
        // Same step bounds and tolerances as this integrator, whether scalar or per component.
        final DormandPrince853Integrator starter = (scales == null)
            ? new DormandPrince853Integrator(getMinValue(), getMaxValue(), stepSize, tolerance)
            : new DormandPrince853Integrator(getMinValue(), getMaxValue(), scales, weights);
        final double[] first = new double[n];
        for (int j = 0; j < n; j++) {
            // The first scaled derivative is h times the derivative at t0.
            first[j] = h * yDot0[j];
        }
        final double[][] multistep = new double[nSteps][n];
        final double[] y = y0.clone();
        // Step i runs from t0+i*h to t0+(i+1)*h with y passed as both start state and result
        // array, then stores h times the derivative at the step's end; for nSteps=4 the ends are
        // t0+h through t0+4h.
        for (int i = 0; i < nSteps; i++) {
            final double ti = t0 + i * h;
            starter.evaluate(preconditioner, ti, y, ti + h, y);
            integrateStep(ti + h, y, multistep[i]);
            for (int j = 0; j < n; j++) {
                multistep[i][j] *= h;
            }
        }
        lastScaled = first;
        lastMatrix = compute(first, multistep);
        result = t0;
        accuracy = h;
    }
}
