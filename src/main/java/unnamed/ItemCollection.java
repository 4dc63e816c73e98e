/*
 * Keeps a triangle's corners in a list and exposes them as a Set. The circumcentre is computed
 * once, on demand, and equality goes by identity. The neighbour test asks the other triangle
 * through contains, which AbstractSet answers by walking iterator().
 */
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * A triangle of a Delaunay triangulation: its corners as a set, and the centre of
 * the circle through them.
 */
public class ItemCollection extends AbstractSet<RealVector> {
    private final List<RealVector> corners;
    private RealVector circumcenter;

    public ItemCollection(RealVector... corners) {
        this(Arrays.asList(corners));
    }

    public ItemCollection(Collection<RealVector> corners) {
        // The corners are copied, so later changes to the caller's collection do not reach the
        // triangle; duplicates are kept and counted by size.
        this.corners = new ArrayList<RealVector>(corners);
    }

    /** The plain iterator over the corners. */
    public static Iterator<RealVector> iteratorOf(ItemCollection triangle) {
        // Unlike iterator, which wraps the triangle in an ItemIterator, this walks the backing
        // list directly.
        return triangle.corners.iterator();
    }

    @Override
    public Iterator<RealVector> iterator() {
        return new ItemIterator(this);
    }

    @Override
    public int size() {
        return corners.size();
    }

    public RealVector getVertex(int index) {
        return corners.get(index);
    }

    public RealVector[] toVertexArray() {
        return corners.toArray(new RealVector[corners.size()]);
    }

    /** The centre of the circle through the corners. */
    public RealVector getItem() {
        if (circumcenter == null) {
            // Computed by RealVector.normalVector from the corner array on the first call and
            // reused afterwards.
            circumcenter = RealVector.normalVector(toVertexArray());
        }
        return circumcenter;
    }

    /** The first corner that is none of the given ones. */
    public RealVector getVertexButNot(RealVector... excluded) {
        // Uses equals through List.contains; when every corner is excluded,
        // IllegalArgumentException follows.
        List<RealVector> bad = Arrays.asList(excluded);
        for (RealVector v : corners) {
            if (!bad.contains(v)) {
                return v;
            }
        }
        throw new IllegalArgumentException();
    }

    /** The side opposite the corner: the other corners. */
    public Set<RealVector> facetOpposite(RealVector vertex) {
        Set<RealVector> facet = new HashSet<RealVector>(corners);
        // A vertex that is not a corner raises IllegalArgumentException rather than returning all
        // the corners.
        if (!facet.remove(vertex)) {
            throw new IllegalArgumentException();
        }
        return facet;
    }

    /** Whether the two triangles share a side. */
    public boolean isNeighbor(ItemCollection other) {
        // Counts own corners missing from the other triangle; exactly one missing means the other
        // two are shared. Example: {a,b,c} against {b,c,d} misses only a, so true; a triangle
        // against itself misses none, so false.
        int notShared = 0;
        for (RealVector v : corners) {
            if (!other.contains(v)) {
                notShared++;
            }
        }
        return notShared == 1;
    }

    // a triangle is itself, not the set of its corners
    @Override
    public boolean equals(Object o) {
        // Overrides AbstractSet's element comparison, so two triangles with the same corners stay
        // distinct in hash sets; hashCode matches it.
        return this == o;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this);
    }
}
