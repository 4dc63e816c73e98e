/*
 * Models a closed polygon as an ordered list of distinct vertices, the last joined back to the
 * first. getX gives the signed shoelace area and getY the perimeter; centroid divides by that
 * area, accepts tests containment by ray crossing, and offsetBy moves every vertex at once.
 * Mutating methods return this for chaining.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class PolygonShape implements FloatSampler
{
    public PolygonShape addPoint(Vec2Impl point)
    {
        // Equal points are skipped, so vertices stay distinct as long as they are added through
        // this method.
        if (!this.points.contains(point))
        {
            this.points.add(point);
        }
        return this;
    }

    public boolean hasPositiveTurn()
    {
        // Only the first three vertices decide; with fewer there is no turn and the result is
        // false.
        if (this.points.size() > 2)
        {
            Vec2Impl p1 = (Vec2Impl)this.points.get(0);
            Vec2Impl p2 = (Vec2Impl)this.points.get(1);
            Vec2Impl p3 = (Vec2Impl)this.points.get(2);
            return PolygonMath.isPositiveTurn(p1, p2, p3);
        }
        return false;
    }

    public float getY() {
        float perimeter = 0.0F;
        int n = this.points.size();
        for (int i = 0; i < n; i++) {
            // The modulo closes the loop with the edge from last point to first; a unit square
            // gives 4, an empty polygon 0.
            perimeter += ((Vec2Impl)this.points.get(i)).distance((SegmentInterpolator)this.points.get((i + 1) % n));
        }
        return perimeter;
    }

    public PolygonShape()
    {
        this.points = new ArrayList<Vec2Impl>();
    }

    public PolygonShape offsetBy(float delta, float alignment)
    {
        Vec2Impl center = centroid();
        int n = this.points.size();
        
        List<Vec2Impl> newPoints = new ArrayList<Vec2Impl>(n);
        // Neighbour indices start at the wrap-around positions and advance with i, so vertex 0
        // pairs with the last and the second point.
        int indexPrev = n - 1;
        int indexNext = 1;

        for (int i = 0; i < n; i++) {
            Vec2Impl p = (Vec2Impl)this.points.get(i);
            Vec2Impl neigh = (Vec2Impl)this.points.get(indexPrev);
            Vec2Impl _neigh = (Vec2Impl)this.points.get(indexNext);
            
            // The displacement sums the offsets toward both neighbours and the centroid offset
            // scaled by alignment, all scaled by delta.
            Vec2Impl movedPoint = 
                neigh.minus(p).addInPlace(_neigh
                .minus(p)).addInPlace(p
                .minus(center).scaleInPlace(alignment)).scaleInPlace(delta);
            
            newPoints.add(p.plusCopy(movedPoint));
            if (++indexPrev == n) {
                indexPrev = 0;
            }
            if (++indexNext == n) {
                indexNext = 0;
            }
        }
            
        // Positions are replaced only after all are computed, so each vertex moves from the
        // original shape.
        this.points.clear();
        this.points.addAll(newPoints);
        
        return this;
    }

    public int pointCount()
    {
        return this.points.size();
    }

    public float getX() {
        float area = 0.0F;
        int n = this.points.size();
        for (int i = 0; i < n; i++) {
            Vec2Impl p1 = (Vec2Impl)this.points.get(i);
            Vec2Impl p2 = (Vec2Impl)this.points.get((i + 1) % n);
            // For the unit square (0,0),(1,0),(1,1),(0,1) the terms are 0, 1, 1, 0, so the area is
            // 1; clockwise order makes it negative.
            area = area + p1.x * p2.y - p1.y * p2.x;
        }
        return area *= 0.5F;
    }

    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        Iterator<Vec2Impl> itr = this.points.iterator();
        while (itr.hasNext())
        {
            sb.append(((Vec2Impl)itr.next()).toString());
            if (itr.hasNext()) {
                sb.append(ReaderFactory.decodeText(""));
            }
        }
        return sb.toString();
    }

    public PolygonShape reverse()
    {
        // Reversing the order flips the sign of getX.
        Collections.reverse(this.points);
        return this;
    }

    public Vec2Impl centroid()
    {
        Vec2Impl centroid = new Vec2Impl();
        int n = this.points.size();
        for (int i = 0; i < n; i++) {
            Vec2Impl p1 = (Vec2Impl)this.points.get(i);
            Vec2Impl p2 = (Vec2Impl)this.points.get((i + 1) % n);
            float factor = p1.x * p2.y - p2.x * p1.y;
            centroid.x += (p1.x + p2.x) * factor;
            centroid.y += (p1.y + p2.y) * factor;
        }
        // Dividing by six times the signed area turns the unit square's sums of 3 and 3 into (0.5,
        // 0.5); a zero-area polygon yields infinite or NaN coordinates.
        return centroid.scaleInPlace(1.0F / (getX() * 6.0F));
    }

    public PolygonShape(List<Vec2Impl> pointList)
    {
        this.points = new ArrayList<Vec2Impl>();
        for (Vec2Impl point : pointList)
        {
            addPoint(point.copy());
        }
    }

    public boolean accepts(SegmentInterpolator point)
    {
        int n = this.points.size();
        int j = n - 1;

        boolean isInside = false;
        float x = point.getX2();
        float y = point.getY2();
        for (int i = 0; i < n; i++) {
            Vec2Impl p1 = (Vec2Impl)this.points.get(i);
            Vec2Impl p2 = (Vec2Impl)this.points.get(j);
            // An edge counts when it straddles the point's y and meets that line left of x; odd
            // counts mean inside, so (0.5, 0.5) in the unit square crosses only the left edge.
            // Horizontal edges never straddle, so their zero height is never divided by.
            if ((((p1.y < y) && (p2.y >= y)) || ((p2.y < y) && (p1.y >= y)))
                    && (p1.x + (y - p1.y) / (p2.y - p1.y) * (p2.x - p1.x) < x)) {
                isInside = !isInside;
            }
            j = i;
        }
        return isInside;
    }

    @Deprecated
    public PolygonShape reverseLegacy()
    {
        return reverse();
    }

    public PolygonShape(Vec2Impl... poly)
    {
        this.points = new ArrayList<Vec2Impl>();
        for (Vec2Impl pt : poly)
            addPoint(pt.copy());
    }

    /**
     * Public and mutable; direct edits bypass the duplicate check in addPoint.
     */
    public List<Vec2Impl> points = new ArrayList<Vec2Impl>();
}
