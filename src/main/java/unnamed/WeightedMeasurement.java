/*
 * An interface of three queries: getLower, the current residual, and evaluate, which takes a
 * Parameter and returns a double.
 */
package unnamed;

/**
 * A measurement of an estimation problem: its weight, its residual at the current
 * parameter values and the partial derivative of its theoretical value by a parameter.
 */
public interface WeightedMeasurement {
   double getLower();

   double getResidual();

   double evaluate(Parameter parameter);
}
