/*
 * Holds two points, a score and a list of triangles (initial capacity 2); position and length are
 * computed from origin and center on each call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A body between its origin and its centre, ranked by its score.
 */
public class Body {
    public Vector3 origin;
    public Vector3 center;
    public float score;
    /** The triangles on either side. */
    public List<Triangle> triangles = new ArrayList<Triangle>(2);

    public float getScore() {
        return score;
    }

    /** The point halfway between origin and centre. */
    public Vector3 getPosition() {
        // lerp at 0.5 gives the midpoint.
        return origin.lerp(center, 0.5f);
    }

    public float getLength() {
        return center.difference(origin).length();
    }
}
