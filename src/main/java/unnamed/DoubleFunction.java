/*
 * A real function of one double, sampled by ErrorTable.sample; applying it may throw
 * TooManyEvaluationsException.
 */
package unnamed;

public interface DoubleFunction {
    double apply(double x) throws TooManyEvaluationsException;
}
