/*
 * Interval probability is evaluate(x1) − evaluate(x0), e.g. 0.9 − 0.4 = 0.5.
 */
package unnamed;

public abstract class BaseFunction implements DoubleFunction2 {
    public double probability(double x0, double x1) throws LocalizedException2 {
        return evaluate(x1) - evaluate(x0);
    }
}
