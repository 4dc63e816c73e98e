/*
 * getSegments returns the weighted measurements and getTrailers the parameters, each as an array.
 */
package unnamed;

/**
 * A least-squares estimation problem: its measurements and the parameters to estimate.
 */
public interface EstimationProblem {
   WeightedMeasurement[] getSegments();

   Parameter[] getTrailers();
}
