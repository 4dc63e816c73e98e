/*
 * A rectangle given by two corner points, with tests for which corner holds the larger coordinate.
 */
package unnamed;

public final class Region extends RegionBounds {
    public Region(int x1, int y1, int x2, int y2) {
        super(x1, y1, x2, y2);
    }

    public Region() {
        super();
    }

    @Override
    public boolean isTall() {
        // This compares only the stored order of y values: true when y1 is below y2 in value, that
        // is when y1 > y2.
        return y1 > y2;
    }

    @Override
    public boolean isWide() {
        return x1 > x2;
    }

    /**
     * 设置区域的 x1, y1, x2, y2 到指定的坐标
     */
    public void setBounds(int x1, int y1, int x2, int y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }
}
