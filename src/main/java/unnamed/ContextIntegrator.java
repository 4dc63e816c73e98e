/*
 * Packs the state and both sensitivity matrices into one flat vector so that one ODE solver
 * integrates them together. Each integrate call copies the state out and counts an evaluation
 * against the context's limit. It then asks the OdeSolver for yDot, dFdY and dFdP and forms the
 * matrix products. The fields are scratch buffers reused on every call.
 */
package unnamed;

/**
 * The compound equations of an {@link OptimizerContext}: the state, its Jacobian with respect to the
 * initial state (dY/dY0' = dF/dY dY/dY0) and to the parameters (dY/dP' = dF/dY dY/dP + dF/dP), in one vector.
 */
public class ContextIntegrator implements Integrator {
    private final OptimizerContext context;
    private final double[] y;
    private final double[] yDot;
    private final double[][] dFdY;
    private final double[][] dFdP;

    public ContextIntegrator(OptimizerContext context) {
        this.context = context;
        OdeSolver ode = OptimizerContext.getSettings(context);
        int n = ode.getDimension();
        y = new double[n];
        yDot = new double[n];
        dFdY = new double[n][n];
        dFdP = new double[n][ode.getDimension2()];
    }

    public int getDimension() {
        int n = y.length;
        // The layout is y, then dY/dY0 row-major n by n, then dY/dP row-major n by m. For n=2, m=1
        // this gives 2*(1+2+1)=8, which is 2+4+2. dFdP[0] needs n >= 1.
        return n * (1 + n + dFdP[0].length);
    }

    public void integrate(double t, double[] z, double[] zDot) throws FormattedException {
        int n = y.length;
        int m = dFdP[0].length;
        System.arraycopy(z, 0, y, 0, n);
        // The limit is checked before the solver runs, so the call that goes over the limit does
        // no work.
        if (OptimizerContext.incrementEvaluationCount(context) > OptimizerContext.getMaxEvaluationsOf(context)) {
            throw new FormattedException(new CodedException(OptimizerContext.getMaxEvaluationsOf(context)));
        }
        OptimizerContext.getSettings(context).integrate(t, y, yDot, dFdY, dFdP);
        System.arraycopy(yDot, 0, zDot, 0, n);
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < n; j++) {
                double s = 0;
                for (int l = 0; l < n; l++) {
                    // Entry (l, j) of dY/dY0 sits at n + l*n + j, right after the n state values.
                    s += dFdY[i][l] * z[n + l * n + j];
                }
                zDot[n + i * n + j] = s;
            }
            for (int j = 0; j < m; j++) {
                double s = dFdP[i][j];
                for (int l = 0; l < n; l++) {
                    // The dY/dP entries start at n*(n+1), after the state and the n by n block.
                    s += dFdY[i][l] * z[n * (n + 1) + l * m + j];
                }
                zDot[n * (n + 1) + i * m + j] = s;
            }
        }
    }
}
