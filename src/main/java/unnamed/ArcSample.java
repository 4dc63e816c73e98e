/*
 * A curve sample holding a position, an arc length, and a parameter t that the constructor leaves
 * at 0.
 */
package unnamed;

public class ArcSample {
    public float x;
    public float y;
    public float length;
    public float t;

    public ArcSample(float x, float y, float length) {
        this.x = x;
        this.y = y;
        this.length = length;
    }
}
