/*
 * Base for a search over SourceSpan items: subclasses supply accept and visit, and this class
 * keeps one visited flag per slot, which reset clears before another run.
 */
package unnamed;

public abstract class AbstractSearch {
    public int length;
    public boolean active;
    public boolean[] visited;
    public SourceSpan[] items;

    public SourceSpan[] getItems() {
        return this.items;
    }

    public abstract boolean accept(IntRaster raster, BlockNode2 node, int x, int y);

    public abstract void visit(BlockNode2 node, int x, int y);

    public void reset() {
        for(int i = 0; i < this.length; ++i) {
            this.visited[i] = false;
        }

    }

    public AbstractSearch(SourceSpan[] items, int length) {
        this.items = items;
        this.length = length;
        // The flag array is sized by length, not by items.length.
        this.visited = new boolean[length];
    }
}
