/*
 * Splits a body into two points from body.center.lerp(body.origin, t), with t of 0.3333 and then
 * 0.6666.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PointSampler extends SortedPartitioner {
    @Override
    public List<Vector3> partition(Body body) {
        ArrayList points = new ArrayList(2);
        points.add(body.center.lerp(body.origin, 0.3333F));
        points.add(body.center.lerp(body.origin, 0.6666F));
        return points;
    }
}
