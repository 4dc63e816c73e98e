/*
 * Maps a parameter t to a double array and may throw TooManyEvaluationsException.
 */
package unnamed;

public interface VectorFunction2 {
   double[] evaluateVector(double t) throws TooManyEvaluationsException;
}
