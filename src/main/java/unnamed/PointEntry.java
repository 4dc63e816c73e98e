/*
 * Adapts a Processor2 to the Task interface. execute and isDone go straight to it. executeWith
 * hands each step's coefficients and three arrays to OptimizerContext.restoreState, then passes
 * the arrays on with the step.
 */
package unnamed;

/**
 * Hands a {@link Processor2} to an integrator as a step handler of the compound state.
 */
public class PointEntry implements Task {
    private final Processor2 point;
    private final double[] y;
    private final double[][] dydy0;
    private final double[][] dydp;

    /**
     * n sizes the state and both matrices' rows, and m is the number of columns of dydp, so dydy0
     * is n by n and dydp is n by m.
     */
    public PointEntry(Processor2 point, int n, int m) {
        this.point = point;
        y = new double[n];
        dydy0 = new double[n][n];
        dydp = new double[n][m];
    }

    public Processor2 getPoint() {
        return point;
    }

    public void execute() {
        point.execute();
    }

    public void executeWith(VectorState step, boolean last) throws FormattedException {
        // The same three arrays are passed on every step rather than new ones.
        OptimizerContext.restoreState(step.getCoefficients(), y, dydy0, dydp);
        point.executeWith(step, y, dydy0, dydp, last);
    }

    public boolean isDone() {
        return point.isDone();
    }
}
