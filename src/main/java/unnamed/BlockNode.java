/*
 * Keeps a rectangle (origin, width, height) and four links to other nodes, which sampleAt follows
 * to answer point queries.
 */
package unnamed;

public abstract class BlockNode {
    public int originX;
    public int originY;
    public int width;
    public int height;
    protected boolean hasChildren;
    protected BlockNode left;
    protected BlockNode right;
    protected BlockNode upper;
    protected BlockNode parent;

    public BlockNode(int originX, int originY, int width, int height) {
        this.originX = originX;
        this.originY = originY;
        this.width = width;
        this.height = height;
    }

    /** Returns the deepest node of this tree that holds the point (x, y). */
    public BlockNode sampleAt(int x, int y) {
        // Edges are half-open: a point at originX + width is outside, and any outside point throws
        // IllegalArgumentException.
        if (x < originX || y < originY || x >= originX + width || y >= originY + height) {
            throw new IllegalArgumentException();
        }
        BlockNode node = this;
        // While the current node has children, the point is compared with the origin of its parent
        // link to choose left, right, upper or parent next.
        while (node.hasChildren) {
            BlockNode high = node.parent;
            if (x < high.originX) {
                node = y < high.originY ? node.left : node.right;
            } else {
                node = y < high.originY ? node.upper : node.parent;
            }
        }
        return node;
    }
}
