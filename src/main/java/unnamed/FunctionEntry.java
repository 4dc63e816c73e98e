/*
 * Adapts an Evaluable to OdeSolver2 over one flat state array z. Each call first unpacks z into y,
 * dydy0 and dydp through OptimizerContext.restoreState, then runs the function on those arrays.
 * The three arrays are scratch buffers reused by every call on this instance. computeDerivative
 * writes its results back into the same z it was given.
 */
package unnamed;

/**
 * Hands an {@link Evaluable} to an integrator as an event function of the compound state.
 */
public class FunctionEntry implements OdeSolver2 {
    private final Evaluable function;
    private final double[] y;
    private final double[][] dydy0;
    private final double[][] dydp;

    public FunctionEntry(Evaluable function, int n, int m) {
        this.function = function;
        y = new double[n];
        dydy0 = new double[n][n];
        dydp = new double[n][m];
    }

    public Evaluable getFunction() {
        return function;
    }

    public double evaluate(double t, double[] z) throws WrappedException5 {
        OptimizerContext.restoreState(z, y, dydy0, dydp);
        return function.evaluate(t, y, dydy0, dydp);
    }

    public int evaluateWithFlag(double t, double[] z, boolean increasing) throws WrappedException5 {
        OptimizerContext.restoreState(z, y, dydy0, dydp);
        return function.evaluateWithFlag(t, y, dydy0, dydp, increasing);
    }

    public void computeDerivative(double t, double[] z) throws WrappedException5 {
        OptimizerContext.restoreState(z, y, dydy0, dydp);
        function.computeDerivative(t, y, dydy0, dydp);
        int n = y.length;
        // Layout of z: y at offset 0, row i of dydy0 at n*(i+1), and row i of dydp at n*(n+1)+i*m.
        // For n=2, m=3 that is y at 0, dydy0 rows at 2 and 4, dydp rows at 6 and 9, twelve values
        // in all.
        System.arraycopy(y, 0, z, 0, n);
        for (int i = 0; i < n; i++) {
            System.arraycopy(dydy0[i], 0, z, n * (i + 1), n);
            System.arraycopy(dydp[i], 0, z, n * (n + 1) + i * dydp[i].length, dydp[i].length);
        }
    }
}
