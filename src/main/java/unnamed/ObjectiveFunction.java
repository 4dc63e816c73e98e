/*
 * Declares evaluating a point, given as a double array, to a double.
 */
package unnamed;

public interface ObjectiveFunction
{
    double evaluate(double [] point) throws TooManyEvaluationsException, IllegalArgumentException;
}
