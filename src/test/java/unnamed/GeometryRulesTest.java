/*
 * Tests geometry and spatial structures. A partition leaves a triangle's basis unchanged, and a
 * matrix built from twelve values gets a fixed last entry. Removing a point from an octree or a
 * quadtree with pruning on keeps the point in the other branch. An empty dimension is still
 * recorded, a ray hits only what lies ahead, comparing two regions is antisymmetric, and a spline
 * through two points stays on the straight line between them.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GeometryRulesTest {

    /**
     * Builds a corner with only x and y set, which is all the triangle below uses.
     */
    private static AaContainer corner(float x, float y) {
        AaContainer corner = new AaContainer();
        corner.x = x;
        corner.y = y;
        return corner;
    }

    @Test
    void partitionLeavesTheTriangleBasisAsItWas() {
        Triangle triangle = new Triangle(corner(0, 0), corner(1, 0), corner(0, 1));
        // A copy taken before partition is compared after it, so any change partition makes to the
        // basis shows up.
        Vector3 basis = new Vector3(triangle.basis);
        Body body = new Body();
        body.origin = new Vector3(0, 0, 0);
        body.center = new Vector3(0, 0, 2);
        body.triangles.add(triangle);

        new ForceApplier(3).partition(body);

        assertEquals(basis, triangle.basis);
    }

    @Test
    void twelveValuesFillTheFirstThreeColumns() {
        double[] values = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};
        Matrix4 matrix = new Matrix4(values);
        // The twelfth value lands at elements[3][2], and elements[3][3] is set to 1 without any
        // input value.
        assertEquals(12, matrix.elements[3][2]);
        assertEquals(1, matrix.elements[3][3]);
    }

    @Test
    void pruningAnEmptiedLeafKeepsTheOtherBranches() {
        Octree tree = new Octree(new Vector3(), 64);
        // With auto-prune on, removing near can empty its leaf, and pruning that leaf must not
        // drop far.
        tree.setAutoPrune(true);
        Vector3 near = new Vector3(1, 1, 1);
        Vector3 far = new Vector3(60, 60, 60);
        tree.insertPoint(near);
        tree.insertPoint(far);
        assertEquals(true, tree.removePoint(near));
        assertEquals(java.util.Arrays.asList(far), tree.getAll());
    }

    @Test
    void anEmptyDimensionIsRecorded() {
        // A 2-by-0 array gives dimensions {2, 0}, so the inner length 0 is kept even though no row
        // holds a cell.
        assertArrayEquals(new int[] {2, 0}, new MultiArray(new Cell[2][0]).getDimensions());
    }

    @Test
    void removingTheLastPointOfALeafKeepsTheOtherBranches() {
        QuadTreeNode tree = new QuadTreeNode(new Vec2Impl(0, 0), 64);
        // The same rule as the octree test: with collapsing on, removing near must leave far in
        // place.
        tree.setCollapsible(true);
        Vec2Impl near = new Vec2Impl(1, 1);
        Vec2Impl far = new Vec2Impl(60, 60);
        tree.insert(near);
        tree.insert(far);
        assertEquals(true, tree.remove(near));
        assertEquals(java.util.Arrays.asList(far), tree.collectPoints());
    }

    @Test
    void aRayHitsOnlyWhatLiesAheadOfIt() {
        RaySphereIntersector sphere = new RaySphereIntersector(new Sphere(1));
        // The first ray starts at z 5 and runs toward larger z, so the sphere is behind it and
        // must not count; the second starts at the origin.
        assertEquals(false, sphere.matches(new Ray(new Vector3(0, 0, 5), new Vector3(0, 0, 1))));
        assertEquals(true, sphere.matches(new Ray(new Vector3(0, 0, 0), new Vector3(0, 0, 1))));
        // After the hit, the target's weight reads 1.
        assertEquals(1f, sphere.getTarget().weight, 1e-6f);
    }

    @Test
    void regionsThatDoNotContainEachOtherCompareOppositeWays() {
        Region2 wide = new Region2(0, (short) 0, 5, (short) 1);
        Region2 narrow = new Region2(1, (short) 0, 4, (short) 1);
        // Swapping the operands must flip the sign of compareTo, whichever region sorts first.
        assertEquals(-Integer.signum(wide.compareTo(narrow)), Integer.signum(narrow.compareTo(wide)));
    }

    @Test
    void aSplineThroughTwoPointsIsAStraightSegment() {
        SplineCurve spline = new SplineCurve(java.util.Arrays.asList(new Vec2Impl(0, 0), new Vec2Impl(2, 2)));
        // Every sample of a spline through (0,0) and (2,2) must lie on the line y = x.
        for (Vec2Impl point : spline.sampleSegments(4)) {
            assertEquals(point.x, point.y, 1e-5f);
        }
    }
}
