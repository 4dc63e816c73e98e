/*
 * Maps two angles to a point on a sphere. blend shifts the first angle by −π/2 and builds x, y and
 * z from sines and cosines of the two angles. It then scales the result by the sphere's radius and
 * applies add2 with the sphere. Integer mapping returns its input unchanged. Phase and period are
 * stored through MathUtil2.minFloat limits and read back through getOffset and getScale.
 */
package unnamed;

/**
 * Maps two angles to a point on the surface of a sphere.
 *
 */
public class SphereSurface implements Interpolator3
{
    public float period;
    public float phase = 3.1415927F;
    public Sphere surface;

    @Override
    public int mapInt(final int v)
    {
        return v;
    }

    public SphereSurface()
    {
        this(1.0F);
    }

    public SphereSurface(final float radius)
    {
        this(new Sphere(new Vector3(), radius));
    }

    public SphereSurface(final Sphere sphere)
    {
        period = 6.2831855F;
        surface = sphere;
    }

    public void setPhase(final float phase)
    {
        // The phase is halved before being passed to minFloat with π, so the stored value comes
        // from half the argument.
        this.phase = MathUtil2.minFloat(phase / 2, 3.1415927F);
    }

    public float getOffset()
    {
        return phase;
    }

    public void setPeriod(final float period)
    {
        this.period = MathUtil2.minFloat(period, 6.2831855F);
    }

    public float getScale()
    {
        return period;
    }

    @Override
    public int interpolateInt(final int v)
    {
        return v;
    }

    @Override
    public Vector3 blend(final Vector3 dst, final float a, final float b)
    {
        // Only the first angle is shifted; b is used as given.
        final float x = a - 1.5707964F;
        final float sx = MathUtil2.negSinFloat(x);
        final float sy = MathUtil2.negSinFloat(b);
        final float cx = MathUtil2.cosFloat(x);
        final float cy = MathUtil2.cosFloat(b);
        final float sxa = MathUtil2.signumFloat(sx) * MathUtil2.absFloat(sx);
        dst.x = sxa * MathUtil2.signumFloat(sy) * MathUtil2.absFloat(sy);
        dst.y = MathUtil2.signumFloat(cx) * MathUtil2.absFloat(cx);
        dst.z = sxa * MathUtil2.signumFloat(cy) * MathUtil2.absFloat(cy);
        // dst is filled in place, then scaled by the radius and combined with the sphere through
        // add2.
        return dst.scaleBy2(surface.radius).add2(surface);
    }
}
