package unnamed;

public abstract class BlockNode {
    public int originX;
    public int originY;
    public int width;
    public int height;
    protected boolean leaf;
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
}
