/*
 * Stores two corners as given, never sorting them; the abstract tests tell which corner comes
 * first, and the no-argument constructor leaves all four at 0.
 */
package unnamed;

/**
 * A rectangle given by two corners (x1, y1) and (x2, y2), in either order.
 */
public abstract class RegionBounds {
    public int x1;
    public int y1;
    public int x2;
    public int y2;

    public RegionBounds() {
    }

    public RegionBounds(int x1, int y1, int x2, int y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    // whether the corners are given bottom first / right first
    public abstract boolean isTall();

    public abstract boolean isWide();
}
