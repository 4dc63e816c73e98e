/*
 * Computes Jacobians by forward differences around the series it wraps. The first integrate fills
 * one column per state variable by nudging y, and one column per parameter by shifting the
 * parameter from its origin value. Both are charged against the evaluation budget of the shared
 * counter, while the three-argument integrate passes straight through.
 */
package unnamed;

public class FiniteDiffJacobian implements OdeSolver {
   
    private final MutableRealSeries function;
    private final double[] absoluteSteps, relativeSteps, workspace, origin;
    public final OptimizerContext counter;

    public FiniteDiffJacobian(final OptimizerContext counter, final MutableRealSeries function,
            final double[] origin, final double[] absoluteSteps, final double[] relativeSteps) {
        this.counter = counter;
        this.function = function;
        // The arrays are cloned, so later changes by the caller do not affect the steps or the
        // origin.
        this.origin = origin.clone();
        this.absoluteSteps = absoluteSteps.clone();
        this.relativeSteps = relativeSteps.clone();
        this.workspace = new double[function.getDimension()];
    }
    
    @Override
    public int getDimension() {
        return function.getDimension();
    }

    @Override
    public int getDimension2() {
        return function.getSize();
    }

    @Override
    public void integrate(final double t, final double[] y, final double[] yDot,
            final double[][] jacobian, final double[][] paramJacobian) throws FormattedException {
        final int stateDimension = this.absoluteSteps.length, paramCount = this.relativeSteps.length;
        // Charges one evaluation per column up front, before any work, so the count grows even
        // when the limit check below throws.
        OptimizerContext.addEvaluations(this.counter, stateDimension + paramCount);
        if (OptimizerContext.getEvaluationCountOf(this.counter) > OptimizerContext.getMaxEvaluationsOf(this.counter)) {
            throw new FormattedException(new CodedException(OptimizerContext.getMaxEvaluationsOf(this.counter)));
        }
        // yDot must already hold f(t, y): column j is (f(y + h e_j) - yDot) / h. For example, 2.0
        // moving to 2.1 with h = 0.01 gives 10. y[j] is restored afterwards.
        for (int j=0; j<stateDimension; j++) {
            final double saved = y[j];
            y[j] += this.absoluteSteps[j];
            this.function.integrate(t, y, this.workspace);
            for (int i=0; i<stateDimension; i++) {
                jacobian[i][j] = (this.workspace[i] - yDot[i]) / this.absoluteSteps[j];
            }
            y[j] = saved;
        }
        // Each parameter is set to origin plus its step and reset to origin after its column, so
        // the series ends with all parameters at origin.
        for (int j=0; j<paramCount; j++) {
            this.function.setValue(j, this.origin[j] + this.relativeSteps[j]);
            this.function.integrate(t, y, this.workspace);
            for (int i=0; i<stateDimension; i++) {
                paramJacobian[i][j] = (this.workspace[i] - yDot[i]) / this.relativeSteps[j];
            }
            this.function.setValue(j, this.origin[j]);
        }
    }

    @Override
    public void integrate(double t, double[] y, double[] yDot) throws FormattedException {
        function.integrate(t, y, yDot);
    }
}
