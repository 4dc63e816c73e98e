/*
 * An immutable holder of three corner points in the plane; it does no checking or computation.
 */
package unnamed;

/**
 * A triangle in the plane.
 */
public class FlatTriangle {
    public final Vec2Impl a;
    public final Vec2Impl b;
    public final Vec2Impl c;

    public FlatTriangle(Vec2Impl a, Vec2Impl b, Vec2Impl c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
