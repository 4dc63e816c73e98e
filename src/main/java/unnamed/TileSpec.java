/*
 * Immutable holder of a tile's width, height, depth, band count and tiled flag; the pairs count is
 * passed to ValueHolder2.
 */
package unnamed;

public class TileSpec
    extends ValueHolder2
{
    public final int width;
    public final int depth;
    public final int bands;
    public final int height;
    public final boolean isTiled;

    public TileSpec (int pairs, int width, int height, boolean isTiled,  int depth, int bands)
    {
        super (pairs);

        this.width = width;
        this.height = height;
        this.isTiled = isTiled;
        this.depth = depth;
        this.bands = bands;
    }
}
