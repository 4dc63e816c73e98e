/*
 * Node of a four-way split over two band keys. createChild stores the keys, creates four children
 * whose parent field is this node, calls split, and returns the one held in top. Accessors map to
 * fields as coded: getLeftChild returns top, getRightChild left, getUpperChild right, getParent
 * next, getLeftNeighbor parent, getBand keyA, getBandInfo keyB.
 */
package unnamed;

public class TreeNode2 extends BlockNode2 {
    public TreeNode2 left;
    public TreeNode2 right;
    public int count = 0;
    public BandKey keyA;
    public TreeNode2 parent;
    public BandKey keyB;
    public TreeNode2 top;
    public TreeNode2 next;
    
    public BlockNode2 getLeftNeighbor() {
        return parent;
    }
    
    public BlockNode2 getParent() {
        return next;
    }
    
    public TreeNode2(int x0, int y0, int x1, int y1, int level, BlockExtent[] horizontalExtents, BlockExtent[] verticalExtents) {
        super(x0, y0, x1, y1, level, horizontalExtents, verticalExtents);
    }
    
    public BlockNode2 getRightChild() {
        return left;
    }
    
    public BlockNode2 createChild(BlockExtent first, BlockExtent second) {
        // A node splits only once; a second call throws because hasChildren is already set.
        if(hasChildren) {
            throw new IllegalArgumentException();
        } else {
            hasChildren = true;
            keyA = (BandKey)first;
            keyB = (BandKey)second;
            top = new TreeNode2();
            left = new TreeNode2();
            right = new TreeNode2();
            next = new TreeNode2();
            // All four children are linked back to this node before split is called.
            top.parent = this;
            right.parent = this;
            left.parent = this;
            next.parent = this;
            split();
            return top;
        }
    }
    
    public TreeNode2() {
    }
    
    public BlockExtent getBandInfo() {
        return keyB;
    }
    
    public BlockNode2 getUpperChild() {
        return right;
    }
    
    public BlockExtent getBand() {
        return keyA;
    }
    
    public BlockNode2 getLeftChild() {
        return top;
    }
}
