/*
 * Checks that the spline meets its control points, and that walking by distance along a straight
 * run lands at that arc length.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class ArcLengthSplineTest {

    @Test
    void passesThroughItsPointsAndWalksByDistance() {
        ArcLengthSpline curve = new ArcLengthSpline(new float[][] {{0, 0}, {1, 2}, {2, 0}});
        // The parameter counts control points from 0, so 1 gives the second point.
        assertArrayEquals(new float[] {1, 2}, curve.pointAt(1), 1e-5f);
        assertArrayEquals(new float[] {2, 0}, curve.pointAt(2), 1e-3f);

        ArcLengthSpline line = new ArcLengthSpline(new float[][] {{0, 0}, {1, 0}, {2, 0}, {3, 0}});
        line.init(0.25f, 0.001f);
        assertArrayEquals(new float[] {1.5f, 0}, line.pointAtDistance(1.5f), 0.01f);
    }
}
