package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class QuadTreeNode extends Rect implements FloatSampler
{
    public ArrayList<Point2f> points;
    public float threshold = 4.0f;
    public boolean collapsible = false;
    public QuadTreeNode[] children;
    public float halfSize;
    public int childCount;
    public float size;
    public final int depth;
    public QuadTreeNode parent;
    public Point2f center;
    
    public void setThreshold(final float threshold) {
        this.threshold = threshold * 0.5f;
    }
    
    public float getThreshold() {
        return this.threshold;
    }
    
    public void setCollapsible(final boolean flag) {
        this.collapsible = flag;
    }
    
    public Origin getCenter() {
        return this.center;
    }
    
    public boolean containsAll(final Collection<Point2f> points) {
        boolean result = true;
        final Iterator<Point2f> iterator = points.iterator();
        while (iterator.hasNext()) {
            result &= this.insert(iterator.next());
        }
        return result;
    }
    
    public List<Point2f> collectPoints() {
        List<Point2f> results = null;
        if (this.points != null) {
            results = new ArrayList<Point2f>(this.points);
        }
        else if (this.childCount > 0) {
            for (int i = 0; i < this.children.length; ++i) {
                if (this.children[i] != null) {
                    final List<Point2f> childPoints = this.children[i].collectPoints();
                    if (childPoints != null) {
                        if (results == null) {
                            results = new ArrayList<Point2f>();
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
    
    public final int quadrantOf(final Point2f pos) {
        return ((pos.x > this.halfSize) ? 1 : 0) + ((pos.y > this.halfSize) ? 2 : 0);
    }
    
    public void clear() {
        this.childCount = 0;
        this.children = null;
        this.points = null;
    }
    
    public QuadTreeNode(final Point2f center, final float size) {
        this(null, center, size);
    }
    
    public float getSize() {
        return this.size;
    }
    
    public QuadTreeNode getParent() {
        return this.parent;
    }
    
    public QuadTreeNode findLeaf(final Origin p) {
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
        System.arraycopy(this.children, 0, nodes, 0, 4);
        return nodes;
    }
    
    @Override
    public boolean accepts(final Origin p) {
        return p.isInside(this);
    }
    
    public boolean insert(final Point2f p) {
        if (this.accepts(p)) {
            if (this.halfSize <= this.threshold) {
                if (this.points == null) {
                    this.points = new ArrayList<Point2f>();
                }
                this.points.add(p);
                return true;
            }
            final Point2f pos = p.minus(this.center);
            if (this.children == null) {
                this.children = new QuadTreeNode[4];
            }
            final int quad = this.quadrantOf(pos);
            if (this.children[quad] == null) {
                final Point2f offset = new Point2f(((quad & 0x1) != 0x0) ? this.halfSize : 0.0f, ((quad & 0x2) != 0x0) ? this.halfSize : 0.0f);
                this.children[quad] = new QuadTreeNode(this, this.center.plusCopy(offset), this.halfSize);
                ++this.childCount;
            }
            return this.children[quad].insert(p);
        }
        return false;
    }
    
    public boolean remove(final Origin p) {
        boolean result = false;
        final QuadTreeNode node = this.findLeaf(p);
        if (node != null && node.points.remove(p)) {
            result = true;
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
    
    public ArrayList<Point2f> query(final Rect r) {
        ArrayList<Point2f> res = null;
        if (this.overlaps(r)) {
            if (this.points != null) {
                final Iterator<Point2f> iterator = this.points.iterator();
                while (iterator.hasNext()) {
                    final Point2f p = iterator.next();
                    if (p.isInside(r)) {
                        if (res == null) {
                            res = new ArrayList<Point2f>();
                        }
                        res.add(p);
                    }
                }
            }
            else if (this.childCount > 0) {
                for (int i = 0; i < this.children.length; ++i) {
                    if (this.children[i] != null) {
                        final ArrayList<Point2f> childPoints = this.children[i].query(r);
                        if (childPoints != null) {
                            if (res == null) {
                                res = new ArrayList<Point2f>();
                            }
                            res.addAll(childPoints);
                        }
                    }
                }
            }
        }
        return res;
    }
    
    private QuadTreeNode(final QuadTreeNode p, final Point2f pos, final float size) {
        super(pos.x, pos.y, size, size);
        this.parent = p;
        this.size = size;
        this.halfSize = size / 2.0f;
        this.center = pos;
        this.childCount = 0;
        if (this.parent != null) {
            this.depth = this.parent.depth + 1;
            this.threshold = this.parent.threshold;
        }
        else {
            this.depth = 0;
        }
    }
    
    public void removeAll(final Collection<Point2f> points) {
        final Iterator<Point2f> i = points.iterator();
        while (i.hasNext()) {
            this.remove(i.next());
        }
    }
    
    private void prune() {
        if (this.points != null && this.points.size() == 0) {
            this.points = null;
        }
        if (this.childCount > 0) {
            for (int i = 0; i < this.children.length; ++i) {
                if (this.children[i] != null && this.children[i].points == null) {
                    this.children[i] = null;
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
