/*
 * Region quadtree over 2D points. Each node covers a square whose low corner is stored in center
 * and whose side is size. insert splits a node into up to four children of half the side until
 * halfSize reaches the threshold, and from then on stores points in that node's list. While the
 * threshold stays unchanged, a node therefore holds either a point list or children, never both.
 * findLeaf, remove, query and collectPoints walk the same quadrant layout, and prune, run on
 * removal when collapsible is set, drops empty nodes up toward the root.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class QuadTreeNode extends Rect implements FloatSampler
{
    public ArrayList<Vec2Impl> points;
    /**
     * This is compared against halfSize, not size, so with the default 4 a node of size 8 is
     * already a leaf.
     */
    public float threshold = 4.0f;
    public boolean collapsible = false;
    public QuadTreeNode[] children;
    public float halfSize;
    public int childCount;
    public float size;
    public final int depth;
    public QuadTreeNode parent;
    public Vec2Impl center;
    
    public void setThreshold(final float threshold) {
        // Stores half the argument, so setThreshold(8) makes 4 the working value. Children copy
        // the threshold only when they are created, so existing children keep the old value.
        this.threshold = threshold * 0.5f;
    }
    
    public float getThreshold() {
        return this.threshold;
    }
    
    public void setCollapsible(final boolean flag) {
        this.collapsible = flag;
    }
    
    public SegmentInterpolator getCenter() {
        return this.center;
    }
    
    /**
     * Inserts every point rather than testing for membership. The non-short-circuit &= keeps
     * inserting after a rejection, and the result is true only if every point was accepted.
     */
    public boolean containsAll(final Collection<Vec2Impl> points) {
        boolean result = true;
        final Iterator<Vec2Impl> iterator = points.iterator();
        while (iterator.hasNext()) {
            result &= this.insert(iterator.next());
        }
        return result;
    }
    
    /**
     * Returns null, not an empty list, when no point is found below this node.
     */
    public List<Vec2Impl> collectPoints() {
        List<Vec2Impl> results = null;
        if (this.points != null) {
            results = new ArrayList<Vec2Impl>(this.points);
        }
        else if (this.childCount > 0) {
            for (int i = 0; i < this.children.length; ++i) {
                if (this.children[i] != null) {
                    final List<Vec2Impl> childPoints = this.children[i].collectPoints();
                    if (childPoints != null) {
                        if (results == null) {
                            results = new ArrayList<Vec2Impl>();
                        }
                        results.addAll(childPoints);
                    }
                }
            }
        }
        return results;
    }
    
    public int getChildCount() {
        return this.childCount;
    }
    
    public final int quadrantOf(final Vec2Impl pos) {
        // pos is an offset from the node's low corner. Bit 0 is set when it passes halfSize in x,
        // and bit 1 when it passes halfSize in y; with halfSize 4, the offset (5,2) gives quadrant
        // 1 and (1,6) gives quadrant 2.
        return ((pos.x > this.halfSize) ? 1 : 0) + ((pos.y > this.halfSize) ? 2 : 0);
    }
    
    public void clear() {
        // Empties this subtree but keeps parent, size, threshold and depth.
        this.childCount = 0;
        this.children = null;
        this.points = null;
    }
    
    public QuadTreeNode(final Vec2Impl center, final float size) {
        this(null, center, size);
    }
    
    public float getSize() {
        return this.size;
    }
    
    public QuadTreeNode getParent() {
        return this.parent;
    }
    
    /**
     * Descends by quadrant. Returns null when the point is outside, when the matching child is
     * absent, or when a leaf has no point list.
     */
    public QuadTreeNode findLeaf(final SegmentInterpolator p) {
        if (p.isInside(this)) {
            if (this.childCount > 0) {
                final int quad = this.quadrantOf(p.minus(this.center));
                if (this.children[quad] != null) {
                    return this.children[quad].findLeaf(p);
                }
            }
            else if (this.points != null) {
                return this;
            }
        }
        return null;
    }
    
    public QuadTreeNode[] getChildren() {
        final QuadTreeNode[] nodes = new QuadTreeNode[4];
        // Returns a copy of the four slots, so callers cannot replace children; empty quadrants
        // stay null.
        System.arraycopy(this.children, 0, nodes, 0, 4);
        return nodes;
    }
    
    @Override
    public boolean accepts(final SegmentInterpolator p) {
        return p.isInside(this);
    }
    
    public boolean insert(final Vec2Impl p) {
        if (this.accepts(p)) {
            // Leaf test: once half the side is at most the threshold, the point is stored here,
            // and duplicate points are kept.
            if (this.halfSize <= this.threshold) {
                if (this.points == null) {
                    this.points = new ArrayList<Vec2Impl>();
                }
                this.points.add(p);
                return true;
            }
            // Example: with corner (0,0), size 16, halfSize 8 and threshold 4, the point (10,3)
            // maps to quadrant 1. That creates a child at (8,0) of size 8, and its halfSize of 4
            // makes it the leaf.
            final Vec2Impl pos = p.minus(this.center);
            if (this.children == null) {
                this.children = new QuadTreeNode[4];
            }
            final int quad = this.quadrantOf(pos);
            if (this.children[quad] == null) {
                // Children sit at the corner plus 0 or halfSize on each axis, chosen by the two
                // quadrant bits.
                final Vec2Impl offset = new Vec2Impl(((quad & 0x1) != 0x0) ? this.halfSize : 0.0f, ((quad & 0x2) != 0x0) ? this.halfSize : 0.0f);
                this.children[quad] = new QuadTreeNode(this, this.center.plusCopy(offset), this.halfSize);
                ++this.childCount;
            }
            // The child's own accepts check decides the final result.
            return this.children[quad].insert(p);
        }
        return false;
    }
    
    public boolean remove(final SegmentInterpolator p) {
        boolean result = false;
        final QuadTreeNode node = this.findLeaf(p);
        // Removal matches by the list's equals and takes out one occurrence.
        if (node != null && node.points.remove(p)) {
            result = true;
            // The collapsible flag read here belongs to the node remove was called on, not to the
            // leaf.
            if (this.collapsible && node.points.size() == 0) {
                node.prune();
            }
        }
        return result;
    }
    
    public float getExtent() {
        return this.size;
    }
    
    @Override
    public String toString() {
        return LogTextKeys.decodeString("") + super.toString() + ProcessingException.decodeString("") + this.size;
    }
    
    /**
     * Like collectPoints, returns null when nothing matches. Leaves test each point against r,
     * while inner nodes only recurse into their children.
     */
    public ArrayList<Vec2Impl> query(final Rect r) {
        ArrayList<Vec2Impl> res = null;
        if (this.overlaps(r)) {
            if (this.points != null) {
                final Iterator<Vec2Impl> iterator = this.points.iterator();
                while (iterator.hasNext()) {
                    final Vec2Impl p = iterator.next();
                    if (p.isInside(r)) {
                        if (res == null) {
                            res = new ArrayList<Vec2Impl>();
                        }
                        res.add(p);
                    }
                }
            }
            else if (this.childCount > 0) {
                for (int i = 0; i < this.children.length; ++i) {
                    if (this.children[i] != null) {
                        final ArrayList<Vec2Impl> childPoints = this.children[i].query(r);
                        if (childPoints != null) {
                            if (res == null) {
                                res = new ArrayList<Vec2Impl>();
                            }
                            res.addAll(childPoints);
                        }
                    }
                }
            }
        }
        return res;
    }
    
    private QuadTreeNode(final QuadTreeNode p, final Vec2Impl pos, final float size) {
        super(pos.x, pos.y, size, size);
        this.parent = p;
        this.size = size;
        this.halfSize = size / 2.0f;
        this.center = pos;
        this.childCount = 0;
        if (this.parent != null) {
            this.depth = this.parent.depth + 1;
            // Children take the parent's current threshold, and depth counts steps from the root,
            // which has depth 0.
            this.threshold = this.parent.threshold;
        }
        else {
            this.depth = 0;
        }
    }
    
    public void removeAll(final Collection<Vec2Impl> points) {
        final Iterator<Vec2Impl> i = points.iterator();
        while (i.hasNext()) {
            this.remove(i.next());
        }
    }
    
    /**
     * Climbs to the root. At each level, children with no list and no children are dropped and
     * childCount falls, so a parent left with nothing is dropped in turn by its own parent. The
     * root itself always stays.
     */
    private void prune() {
        if (this.points != null && this.points.size() == 0) {
            this.points = null;
        }
        if (this.childCount > 0) {
            for (int i = 0; i < this.children.length; ++i) {
                if (this.children[i] != null && this.children[i].points == null && this.children[i].childCount == 0) {
                    this.children[i] = null;
                    --this.childCount;
                }
            }
        }
        if (this.parent != null) {
            this.parent.prune();
        }
    }
    
    public int getDepth() {
        return this.depth;
    }
}
