/*
 * The standard logistic sigmoid: 0.5 at 0, tending to 0 and 1 at the ends.
 */
package unnamed;

public final class LogisticFunction extends MathFunction {
    @Override
    public double apply(double x) {
        return 1 / (1 + MathUtils.exp(-x));
    }
}
