/*
 * An axis-aligned rectangle given by its top-left corner and size; overlaps compares edges
 * inclusively.
 */
package unnamed;

public class Rect {
    public float left;
    public float top;
    public float width;
    public float height;

    public Rect(float left, float top, float width, float height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    // area
    public float getX() {
        return width * height;
    }

    // circumference
    public float getY() {
        return 2.0f * (width + height);
    }

    public boolean overlaps(Rect r) {
        // Touching counts: left 0 width 10 against left 10 gives 0 <= 20 and 10 <= 10, so true.
        return left <= r.left + r.width && r.left <= left + width && top <= r.top + r.height && r.top <= top + height;
    }
}
