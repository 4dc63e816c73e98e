/*
 * Each corner lists its incident edges, and getNeighbors maps each edge to whichever end is not
 * this corner.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A corner of a mesh that knows its edges.
 */
public class GraphPoint extends AaContainer {
    public final List<Body> edges = new ArrayList<Body>(4);

    /** The corners at the other end of its edges. */
    public List<GraphPoint> getNeighbors() {
        List<GraphPoint> neighbors = new ArrayList<GraphPoint>(edges.size());
        for (Body e : edges) {
            // A self-loop yields this corner, duplicate edges give duplicate neighbors, and a far
            // end that is not a GraphPoint fails the cast.
            neighbors.add((GraphPoint) (e.origin == this ? e.center : e.origin));
        }
        return neighbors;
    }
}
