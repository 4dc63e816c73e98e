/*
 * Maps x to its natural logarithm using MathUtils.log.
 */
package unnamed;

public final class LogFunction extends MathFunction {

    @Override
    public double apply(double x) {
        return MathUtils.log(x);
    }
}
