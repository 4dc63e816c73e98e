/*
 * Declares two entry points, one for a whole mesh and one for a selection, each repeated
 * numIterations times.
 */
package unnamed;

/**
 * A filter that works on the corners of a mesh, a number of times over.
 */
public interface PropagationStrategy {
    void propagate(StrokeModel mesh, int numIterations);

    void propagateSteps(Selection selection, int numIterations);
}
