/*
 * A single-method test; iteration gives the count so far, alongside the two points.
 */
package unnamed;

/** Tells when an optimizer has converged, from the best point of the previous and the current iteration. */
public interface OptimizationData {
    boolean isConverged(int iteration, VectorData previous, VectorData current);
}
