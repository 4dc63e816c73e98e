/*
 * Smooths a StrokeModel iteratively. Each iteration sets every selected point's entry in sm.colors
 * to the average of its neighbours and then calls applyUpdates. finalizeUpdates and refresh run
 * once at the end, even when there are zero iterations.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Smooths a mesh by repeatedly moving each corner to the average of its
 * neighbours (Laplacian smoothing).
 */
public class Propagator implements PropagationStrategy {

    /**
     * Smooth a StrokeModel iteratively.
     *
     * @param sm The model to be color-smoothed
     */
    @Override
    public void propagate(final StrokeModel sm, final int numIterations) {
        final Selection selection = new FolderExpander(sm).copy();
        propagateSteps(selection, numIterations);
    }

    @Override
    public void propagateSteps(final Selection sel, int numIterations) {

        Collection<AaContainer> points = sel.getElements();
        // A selection whose source is not a StrokeModel is rejected before any colour changes.
        if (! (sel.getSource() instanceof StrokeModel)) {
            throw new IllegalArgumentException(Container2.decodeString(""));
        }

        StrokeModel sm = (StrokeModel) sel.getSource();
        Map<AaContainer, Vector3> avgcolor = new HashMap<>(points.size());
        for (int iteration = 0; iteration < numIterations; iteration++) {
            // All averages are computed before any colour is written, so each iteration reads only
            // the previous iteration's values.
            avgcolor.clear();

            for (AaContainer p : points) {
                Vector3 tuple = new Vector3();
                // Every selected element must be a GraphPoint, or this cast throws.
                List<GraphPoint> neighbors = ((GraphPoint) p).getNeighbors();
                for (GraphPoint gp : neighbors) {
                    tuple.add2(gp);
                }
                // Turns the sum into a mean: with three neighbours the sum is scaled by 1/3.
                tuple.scaleBy2(1.0f / neighbors.size());
                avgcolor.put(p, tuple);
            }

            for (AaContainer p : avgcolor.keySet()) {
                sm.colors.get(p).set(avgcolor.get(p));
            }
            sm.applyUpdates();
        }
        sm.finalizeUpdates();
        sm.refresh();
    }

}
