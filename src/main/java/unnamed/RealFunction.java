/*
 * A function from double to double whose evaluation may throw EvaluationLimitException.
 */
package unnamed;

public interface RealFunction {
   double apply(double x) throws EvaluationLimitException;
}
