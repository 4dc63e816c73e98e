/*
 * Describes a function of x with parameter array a that reports both its value and its gradient,
 * either of which may throw TooManyEvaluationsException.
 */
package unnamed;

public interface Function1D {

    double value(double x, double[] a) throws TooManyEvaluationsException;


    double[] gradient(double x, double[] a) throws TooManyEvaluationsException;
}
