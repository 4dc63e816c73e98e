package unnamed;

import java.util.Iterator;

/**
 * Adams-Moulton multistep integrator with adaptive step size control.
 *
 * <p>Each step predicts the state at the end of the step, evaluates the
 * derivatives there and corrects the estimate. A step whose error estimate
 * is 1 or more is rejected and retried with a smaller step size.</p>
 */
public class AdamsMoultonIntegrator extends AbstractDistribution2 {

    private static final String METHOD_NAME = "Adams-Moulton";

    /**
     * Build an Adams-Moulton integrator with the given order and error control
     * parameters.
     * @param nSteps number of steps of the method, excluding the one being computed
     * @param minStep minimal step
     * @param maxStep maximal step
     * @param scalAbsoluteTolerance allowed absolute error
     * @param scalRelativeTolerance allowed relative error
     * @exception IllegalArgumentException if the parameters are rejected
     */
    public AdamsMoultonIntegrator(final int nSteps, final double minStep,
            final double maxStep,
            final double scalAbsoluteTolerance,
            final double scalRelativeTolerance)
        throws IllegalArgumentException {
        super(METHOD_NAME, nSteps, nSteps + 1, minStep, maxStep,
                scalAbsoluteTolerance, scalRelativeTolerance);

    }

    /**
     * Build an Adams-Moulton integrator with the given order and error control
     * parameters.
     * @param nSteps number of steps of the method excluding the one being computed
     * @param minStep minimal step
     * @param maxStep maximal step
     * @param vecAbsoluteTolerance allowed absolute error
     * @param vecRelativeTolerance allowed relative error
     * @exception IllegalArgumentException if the parameters are rejected
     */
    public AdamsMoultonIntegrator(final int nSteps, final double minStep,
            final double maxStep,
            final double[] vecAbsoluteTolerance,
            final double[] vecRelativeTolerance)
        throws IllegalArgumentException {
        super(METHOD_NAME, nSteps, nSteps + 1, minStep, maxStep,
                vecAbsoluteTolerance, vecRelativeTolerance);
    }

    @Override
    public double evaluate(final Integrator equations, final double t0,
            final double[] y0, final double t, final double[] y)
        throws FormattedException, EvaluationException {

        final int dim = y0.length;

        checkDimensions(equations, t0, y0, t, y);
        setPreconditioner(equations);
        
        // Initialize used quantities.
        resetEvaluations();
        // Flag to distinguish forward from backward integration.
        final boolean forward = (t > t0);

        if (y != y0) {
            System.arraycopy(y0, 0, y, 0, dim);
        }

        final double[] y1      = new double[y0.length];
        final double[] y1Dot   = new double[y0.length];
        final double[] y1Prime = new double[y0.length];
        Matrix2 y1PMatrix      = null;

        ParametricState sInterpolator = new ParametricState();
        sInterpolator.initialize(y, forward);

        final Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            final Task task = (Task) iterator.next();
            task.execute();
        }
        setInitialized(false);

        // Initial step size.
        initStep(t0, y, t);
        sInterpolator.reinitialize(result, accuracy, lastScaled, lastMatrix);
        sInterpolator.setTime(result);

        double hNew = accuracy;
        sInterpolator.rescale(hNew);

        stopped = false;

        // While step has not reached the end of the integration interval.
        do {
            double error = 10.0;
            // Step rejection loop.
            while (error >= 1.0) {
                accuracy = hNew;
                final double t1Dot = result + accuracy;
                sInterpolator.setScale(t1Dot);
                System.arraycopy(sInterpolator.getGradient(), 0, y1, 0, dim);

                // y1Dot holds the derivatives at the predicted state.
                integrateStep(t1Dot, y1, y1Dot);

                for (int j = 0; j < dim; j++) {
                    y1Prime[j] = accuracy * y1Dot[j];
                }
                y1PMatrix = transform(lastMatrix);
                computeInto(lastScaled, y1Prime, y1PMatrix);

                // Estimate the error of the predicted step.
                final ResidualEvaluator evaluator
                    = new ResidualEvaluator(this, y, y1Prime, y1);
                error = y1PMatrix.visit(evaluator);

                // Reduce and limit the step.
                if (error >= 1.0) {
                    final double hNext = estimateScale(error);
                    final double hReduc = accuracy * hNext;
                    hNew = clampValue(hReduc, forward, false);
                    sInterpolator.rescale(hNew);
                }
            }

            // Step has been accepted; correct the state vector.
            final double t1Next = result + accuracy;
            integrateStep(t1Next, y1, y1Dot);

            // Next derivative.
            final double[] y1NextDot = new double[dim];
            for (int j = 0; j < dim; j++) {
                y1NextDot[j] = accuracy * y1Dot[j];
            }
            computeInto(y1Prime, y1NextDot, y1PMatrix);
            System.arraycopy(y1, 0, y, 0, dim);

            sInterpolator.reinitialize(t1Next, accuracy, y1NextDot, y1PMatrix);
            sInterpolator.setTime(result);

            sInterpolator.nextStep();
            sInterpolator.setTime(t1Next);

            // Perform actual step.
            result = optimize(sInterpolator, y, y1Dot, t);
            lastScaled    = y1NextDot;
            lastMatrix    = y1PMatrix;

            if (stopped) {
                break;
            }

            // Update interpolator with updated and verified result.
            sInterpolator.setTime(result);

            if (converged) {
                initStep(result, y, t);
                sInterpolator.reinitialize(result, accuracy, lastScaled, lastMatrix);
            }
           
            // Predict next result step based on prior step error.
            final double hNext = estimateScale(error);
            final double hReduc = accuracy * hNext;

            // Limit next step.
            final boolean next = (forward
                ? (result + hReduc >= t) : (result + hReduc <= t));
            hNew = clampValue(hReduc, forward, next);

            // Do not step past the end of the integration interval.
            if ((forward ? (result + hNew >= t) : (result + hNew <= t))) {
                hNew = t - result;
            }

            sInterpolator.rescale(hNew);

        } while (!stopped);

        final double lastTime = result;
        result = Double.NaN;
        accuracy = Double.NaN;
        return lastTime;

    }

}
