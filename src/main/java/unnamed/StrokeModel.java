/*
 * Builds a triangle mesh through DefaultMeshBuilder. Each triangle that is actually added is
 * recorded and linked to its three edges, and each new edge is linked to both end corners. An edge
 * is keyed so that either direction of a corner pair finds the same entry. After corners move,
 * call applyUpdates to re-file the corner maps, then finalizeUpdates to recompute face normals,
 * then refresh. That order matters because refresh reads the face normals that finalizeUpdates
 * sets.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A triangle mesh that also keeps its edges, each with the triangles on either side,
 * and its corners by position.
 */
public class StrokeModel extends DefaultMeshBuilder {
    /**
     * Keyed by the two corner indices, the smaller in the high 32 bits. Insertion order is kept,
     * so iteration follows the order in which edges first appeared.
     */
    public final Map<Long, Body> edges = new LinkedHashMap<Long, Body>();
    public final List<Triangle> triangles = new ArrayList<Triangle>();
    /** Each corner under its position. */
    public final Map<AaContainer, AaContainer> colors = new LinkedHashMap<AaContainer, AaContainer>();

    @Override
    public void initialize(String name, int vertexCount, int faceCount) {
        super.initialize(name, vertexCount, faceCount);
        // This guards against the fields still being null if initialize runs from the superclass
        // constructor, before this class's field initializers have run.
        if (edges != null) {
            edges.clear();
            triangles.clear();
            colors.clear();
        }
    }

    @Override
    public AaContainer newCorner() {
        // edge casts every corner to GraphPoint, which holds only for corners made here.
        return new GraphPoint();
    }

    @Override
    public ExpressionBuilder addTriangle(Vector3 a, Vector3 b, Vector3 c, Vec2Impl uvA, Vec2Impl uvB, Vec2Impl uvC, Vector3 normal) {
        int count = faces.size();
        super.addTriangle(a, b, c, uvA, uvB, uvC, normal);
        // The superclass may add no face. Only a new face is recorded, and it sits at the old size
        // as its index.
        if (faces.size() > count) {
            int[] f = faces.get(count);
            Triangle t = new Triangle(corners.get(f[0]), corners.get(f[1]), corners.get(f[2]));
            triangles.add(t);
            edge(f[0], f[1]).triangles.add(t);
            edge(f[1], f[2]).triangles.add(t);
            edge(f[2], f[0]).triangles.add(t);
        }
        return this;
    }

    private Body edge(int i, int j) {
        // Example: corners 7 and 3 give (3 << 32) | 7 in either order, so two triangles sharing
        // that edge get one Body. Non-negative indices keep the int from sign-extending into the
        // high half.
        long key = (long) Math.min(i, j) << 32 | Math.max(i, j);
        Body e = edges.get(key);
        if (e == null) {
            e = new Body();
            // The direction first seen is kept: origin is corner i and center is corner j.
            e.origin = corners.get(i);
            e.center = corners.get(j);
            ((GraphPoint) e.origin).edges.add(e);
            ((GraphPoint) e.center).edges.add(e);
            edges.put(key, e);
            colors.put(corners.get(i), corners.get(i));
            colors.put(corners.get(j), corners.get(j));
        }
        return e;
    }

    /** Files the corners under their positions again after they were moved. */
    public void applyUpdates() {
        // Both maps are rebuilt from scratch because a moved corner's position no longer matches
        // the key it was filed under.
        colors.clear();
        vertices.clear();
        for (int i = 0; i < corners.size(); i++) {
            colors.put(corners.get(i), corners.get(i));
            vertices.put(corners.get(i), i);
        }
    }

    /** Computes the triangles' normals again. */
    public void finalizeUpdates() {
        for (Triangle t : triangles) {
            // The normal is (first - third) crossed with (first - second), scaled to unit length.
            t.basis = t.first.difference(t.third).crossInPlace(t.first.difference(t.second)).normalize2();
        }
    }

    /** Sets each corner's normal from its triangles' normals. */
    public void refresh() {
        for (AaContainer corner : corners) {
            // addNormal accumulates into each corner's normal, so the sums must start from zero.
            corner.normal.set(0.0F, 0.0F, 0.0F);
        }
        for (Triangle t : triangles) {
            t.first.addNormal(t.basis);
            t.second.addNormal(t.basis);
            t.third.addNormal(t.basis);
        }
        for (AaContainer corner : corners) {
            // Normalizing the summed face normals gives their combined direction at the corner.
            corner.normal.normalize2();
        }
    }
}
