package unnamed;

/**
 * Base class of multistep integrators: an adaptive step integrator whose method uses the given number
 * of previous steps and has the given order.
 */
public abstract class OdeFunction extends BoundedFunction {

    protected final int nSteps;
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
}
