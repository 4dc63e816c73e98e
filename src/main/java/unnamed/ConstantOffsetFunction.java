/*
 * Deprecated OdeSolver2 whose evaluate is zero exactly when t equals the offset; evaluateWithFlag
 * always returns 0 and computeDerivative does nothing.
 */
package unnamed;

@Deprecated
public class ConstantOffsetFunction implements OdeSolver2 {

    private final double offset;

    public int evaluateWithFlag(double t, double[] y, boolean yDot) {
        return 0;
    }

    public double evaluate(double t, double[] y) {
        return t - offset;
    }

    public void computeDerivative(double t, double[] y) {

    }

    public ConstantOffsetFunction(double offset) {
        this.offset = offset;
    }
}
