/*
 * Keeps a triangulation as a map from each triangle to the set of triangles that share a side with
 * it, and exposes the map's keys as the set's elements. refine adds a point in three steps. locate
 * finds the triangle holding it by walking from mostRecent, getCavity gathers the connected
 * triangles the point encroaches on, and update replaces them with triangles that join the point
 * to the cavity's outer sides, relinking neighbor sets both ways. That symmetry is what
 * neighborOpposite and pathOf rely on to step between triangles.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

/**
 * A Delaunay triangulation built one point at a time (Bowyer-Watson): the triangles
 * and, for each, the triangles sharing a side with it.
 */
public class PartitionSet extends AbstractSet<ItemCollection> {
    /**
     * A LinkedHashMap, so iteration, and with it the fallback scan in locate, follows the order in
     * which triangles were added.
     */
    private final Map<ItemCollection, Set<ItemCollection>> neighbors = new LinkedHashMap<ItemCollection, Set<ItemCollection>>();
    /**
     * Where locate starts its walk; refine points it at one of the newest triangles, each of which
     * has the last point added as a corner.
     */
    private ItemCollection mostRecent;

    /** Starts from a triangle that must hold every point to come. */
    public PartitionSet(ItemCollection triangle) {
        // The first triangle has no neighbors; every later triangle comes from it through refine.
        neighbors.put(triangle, new LinkedHashSet<ItemCollection>());
        mostRecent = triangle;
    }

    @Override
    public Iterator<ItemCollection> iterator() {
        return neighbors.keySet().iterator();
    }

    @Override
    public int size() {
        return neighbors.size();
    }

    @Override
    public boolean contains(Object triangle) {
        return neighbors.containsKey(triangle);
    }

    /** Adds a point: the triangles whose circle holds it are replaced by a fan around it. */
    public void refine(RealVector site) {
        ItemCollection triangle = locate(site);
        if (triangle == null) {
            throw new IllegalArgumentException();
        }
        // The point is already a corner, so adding a repeated point leaves the triangulation
        // unchanged.
        if (triangle.contains(site)) {
            return;
        }
        // getCavity must run before update, because update deletes the cavity triangles from
        // neighbors.
        mostRecent = update(site, getCavity(site, triangle));
    }

    /** The triangle holding the point, walking from the last one made; null if none. */
    public ItemCollection locate(RealVector point) {
        // The walk starts only if mostRecent is still one of the set's triangles.
        ItemCollection triangle = contains(mostRecent) ? mostRecent : null;
        Set<ItemCollection> visited = new HashSet<ItemCollection>();
        while (triangle != null && visited.add(triangle)) {
            // A null result means the point lies in this triangle; otherwise the returned corner
            // picks the side to cross, the one opposite it.
            RealVector corner = point.findPositiveSignVector(triangle.toVertexArray());
            if (corner == null) {
                return triangle;
            }
            // Stepping outside gives null, and a triangle seen before fails visited.add, so the
            // loop always stops.
            triangle = neighborOpposite(corner, triangle);
        }
        // Fallback when the walk fails: every triangle is tested in insertion order.
        for (ItemCollection t : this) {
            if (point.findPositiveSignVector(t.toVertexArray()) == null) {
                return t;
            }
        }
        return null;
    }

    /** The triangle across the side opposite the corner, or null on the outside. */
    public ItemCollection neighborOpposite(RealVector corner, ItemCollection triangle) {
        if (!triangle.contains(corner)) {
            throw new IllegalArgumentException();
        }
        for (ItemCollection neighbor : neighbors.get(triangle)) {
            // Two triangles that share a side share two corners, so the neighbor lacking this
            // corner is the one across the side opposite it.
            if (!neighbor.contains(corner)) {
                return neighbor;
            }
        }
        return null;
    }

    /** The triangles around a corner of the given one, in order round it. */
    public List<ItemCollection> pathOf(RealVector site, ItemCollection triangle) {
        if (!triangle.contains(site)) {
            throw new IllegalArgumentException();
        }
        List<ItemCollection> path = new ArrayList<ItemCollection>();
        ItemCollection start = triangle;
        // guide is a corner other than site; crossing the side opposite it keeps site as a shared
        // corner.
        RealVector guide = triangle.getVertexButNot(site);
        do {
            path.add(triangle);
            ItemCollection previous = triangle;
            triangle = neighborOpposite(guide, triangle);
            // The next guide is the third corner of the triangle just left, which the new triangle
            // also has, so the next crossing turns further round site in the same direction.
            guide = previous.getVertexButNot(site, guide);
        } while (triangle != start);
        return path;
    }

    // the connected triangles whose circumcircle holds the site
    private Set<ItemCollection> getCavity(RealVector site, ItemCollection triangle) {
        Set<ItemCollection> encroached = new HashSet<ItemCollection>();
        Queue<ItemCollection> toCheck = new LinkedList<ItemCollection>();
        Set<ItemCollection> marked = new HashSet<ItemCollection>();
        toCheck.add(triangle);
        marked.add(triangle);
        while (!toCheck.isEmpty()) {
            triangle = toCheck.remove();
            // A triangle with orientation 1 is left out and its neighbors aren't explored through
            // it, so the cavity stays connected to the starting triangle.
            if (site.orientation(triangle.toVertexArray()) == 1) {
                continue;
            }
            encroached.add(triangle);
            for (ItemCollection neighbor : neighbors.get(triangle)) {
                // marked lets each triangle be queued at most once, even when several cavity
                // triangles border it.
                if (marked.add(neighbor)) {
                    toCheck.add(neighbor);
                }
            }
        }
        return encroached;
    }

    private ItemCollection update(RealVector site, Set<ItemCollection> cavity) {
        Set<Set<RealVector>> boundary = new HashSet<Set<RealVector>>();
        Set<ItemCollection> adjacent = new HashSet<ItemCollection>();
        for (ItemCollection triangle : cavity) {
            adjacent.addAll(neighbors.get(triangle));
            for (RealVector corner : triangle) {
                Set<RealVector> facet = triangle.facetOpposite(corner);
                // A side shared by two cavity triangles is seen twice and cancels out, leaving
                // only the outer sides. Two cavity triangles with one common side give 6 - 2 = 4
                // boundary sides, and so 4 new triangles.
                if (!boundary.remove(facet)) {
                    boundary.add(facet);
                }
            }
        }
        // What remains are the outside triangles bordering the cavity, the only old triangles that
        // can touch the new ones.
        adjacent.removeAll(cavity);
        for (ItemCollection triangle : cavity) {
            for (ItemCollection neighbor : neighbors.remove(triangle)) {
                Set<ItemCollection> around = neighbors.get(neighbor);
                // around is null when the neighbor is another cavity triangle that has already
                // been removed.
                if (around != null) {
                    around.remove(triangle);
                }
            }
        }
        Set<ItemCollection> made = new HashSet<ItemCollection>();
        for (Set<RealVector> facet : boundary) {
            List<RealVector> corners = new ArrayList<RealVector>(facet);
            corners.add(site);
            ItemCollection triangle = new ItemCollection(corners);
            // Each new triangle gets its entry before linking starts, because neighbors.get below
            // needs one for every triangle it links.
            neighbors.put(triangle, new LinkedHashSet<ItemCollection>());
            made.add(triangle);
        }
        adjacent.addAll(made);
        for (ItemCollection triangle : made) {
            // adjacent now holds the new triangles too, so new triangles sharing a side through
            // site are linked to each other as well as to the outside ring.
            for (ItemCollection other : adjacent) {
                if (triangle.isNeighbor(other)) {
                    neighbors.get(triangle).add(other);
                    // Links go both ways to keep the relation symmetric; meeting a pair twice is
                    // harmless because the values are sets.
                    neighbors.get(other).add(triangle);
                }
            }
        }
        // Any new triangle will do for mostRecent, since each has site as a corner.
        return made.iterator().next();
    }
}
