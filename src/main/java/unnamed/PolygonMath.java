/*
 * Orientation test on the sign of the cross product of b−a and c−a; collinear points give false.
 */
package unnamed;

public class PolygonMath
{
    // True when a, b, c turn the positive (counter-clockwise) way.
    public static boolean isPositiveTurn(Vec2Impl a, Vec2Impl b, Vec2Impl c)
    {
        return (b.x - a.x) * (c.y - a.y) - (c.x - a.x) * (b.y - a.y) > 0.0F;
    }
}
