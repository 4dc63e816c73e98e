/*
 * Builds a triangle mesh incrementally. The mesh starts from one large seed triangle. Each added
 * point is stored in a list and refined into the mesh. getTriangles and getRegions read the mesh's
 * current state, so call them after adding points.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Class which decomposes a set of vector data points into a set of triangles so that every point is a vertex on one or more of the triangles.
 */
public class Triangulator {
    public Triangulator() {
        this(DEFAULT_SIZE);
    }

    public Triangulator(float size) {
        // With the default size of 10000, the seed corners are (-10000,-10000), (10000,-10000) and
        // (0,10000).
        seedTriangle = new ItemCollection(new RealVector(-size, -size), new RealVector(size, -size), new RealVector(0.0f, size));
        mesh = new PartitionSet(seedTriangle);
    }

    public void addPoint(Vec2Impl point) {
        // The result of point.copy() goes into the list, while a new RealVector of the point's x
        // and y is refined into the mesh.
        points.add(point.copy());

        mesh.refine(new RealVector(point.x, point.y));
    }

    public void addPoints(List<Vec2Impl> points) {
        for(Vec2Impl p : points) {
            addPoint(p);
        }
    }

    public List<Vec2Impl> getPoints() {
        // Returns the stored list itself, so changes made by the caller affect this triangulator's
        // list.
        return points;
    }

    public List<FlatTriangle> getTriangles() {
        List<FlatTriangle> triangleList = new ArrayList<>();

        // Builds a new list on every call by turning each mesh triangle's three vertices into
        // points.
        for(ItemCollection tri : mesh) {
            triangleList.add(new FlatTriangle(tri.getVertex(0).toPoint(), tri.getVertex(1).toPoint(), tri.getVertex(2).toPoint()));
        }

        return triangleList;
    }

    public List<PolygonShape> getRegions() {
        List<PolygonShape> regions = new LinkedList<>();
        // Seeding visited with the seed triangle's vertices means those corners never start a
        // region. Marking each vertex when first met gives every other vertex at most one region.
        Set<RealVector> visited = new HashSet<>(seedTriangle);

        for (ItemCollection tile : mesh) {
            for (RealVector vertex : tile) {
                if (!visited.contains(vertex)) {
                    visited.add(vertex);

                    // pathOf takes the vertex and the tile where it was first met. Each returned
                    // triangle's getItem vector, cut to float x and y, becomes the next polygon
                    // corner in path order.
                    final List<ItemCollection> path = mesh.pathOf(vertex, tile);

                    PolygonShape poly = new PolygonShape();

                    for (final ItemCollection triangle : path) {
                        final RealVector center = triangle.getItem();
                        poly.addPoint(new Vec2Impl((float) center.get(0), (float) center.get(1)));
                    }

                    regions.add(poly);

                }
            }
        }

        return regions;
    }

    public List<Vec2Impl> points = new ArrayList<>();

    public ItemCollection seedTriangle;
    public PartitionSet mesh;

    /**
     * The no-arg constructor reads this value at construction time, so changing it affects only
     * triangulators created afterwards.
     */
    public static float DEFAULT_SIZE = 10000.0f;
}
