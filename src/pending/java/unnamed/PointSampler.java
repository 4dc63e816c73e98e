package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PointSampler extends SortedPartitioner {
    @Override
    public List<SamplePoint> partition(Body body) {
        ArrayList points = new ArrayList(2);
        points.add(body.curve.pointAt(body.segment, 0.3333F));
        points.add(body.curve.pointAt(body.segment, 0.6666F));
        return points;
    }
}
