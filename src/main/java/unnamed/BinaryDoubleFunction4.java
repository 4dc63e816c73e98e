/*
 * Defines a two-argument double function whose evaluation may throw TooManyEvaluationsException.
 */
package unnamed;

public interface BinaryDoubleFunction4 {
    double apply(double x1, double x2) throws TooManyEvaluationsException;
}
