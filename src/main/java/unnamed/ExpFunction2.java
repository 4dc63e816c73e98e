/*
 * Maps x to e raised to the power x using MathUtils.exp.
 */
package unnamed;

public final class ExpFunction2 extends MathFunction {

    @Override
    public double apply(double x) {
        return MathUtils.exp(x);
    }
}
