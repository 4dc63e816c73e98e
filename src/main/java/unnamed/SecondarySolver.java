/*
 * Finds a root by bisection. solve keeps an interval whose ends give f values of opposite sign and
 * halves it until the width is within absoluteAccuracy, an exact zero turns up, or the iteration
 * budget runs out.
 */
package unnamed;

/**
 * The bisection method: halves a bracketing interval until it is small enough.
 */
public class SecondarySolver extends BracketingSolver {

    public SecondarySolver() {
        super(100, 1e-6);
    }

    @Override
    public double solve(int maxEval, DoubleFunction f, double min, double max)
            throws TooManyEvaluationsException, ArityException {
        // maxEval overwrites the limit given in the constructor, and the field keeps the new value
        // for later calls.
        maxIterations = maxEval;
        reset();
        verifyInterval(min, max);
        double fMin = f.apply(min);
        // Each pass evaluates f once, at the midpoint; f(max) is never evaluated, so its sign is
        // only implied.
        for (int i = 0; i < maxIterations; i++) {
            double m = 0.5 * (min + max);
            double fm = f.apply(m);
            if (Math.abs(max - min) <= absoluteAccuracy || fm == 0) {
                setStartValue(m, i);
                return m;
            }
            // A product above zero means m and min share a sign, so the root lies in [m, max]. For
            // f(x)=x-0.3 on [0,1]: f(0)=-0.3 and f(0.5)=0.2 give a negative product, so max
            // becomes 0.5; then f(0.25)=-0.05 moves min to 0.25.
            if (fm * fMin > 0) {
                min = m;
                fMin = fm;
            } else {
                max = m;
            }
        }
        // Reached only when no midpoint met the stopping test within maxIterations passes.
        throw new CodedException3(maxIterations);
    }
}
