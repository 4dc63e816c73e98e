package unnamed;

/**
 * A linear interpolator for floats.
 *
 * @see Interpolator
 */
public class Lerp implements Interpolator {

    /** {@inheritDoc} */
    public final float interpolate(final float a, final float b, final float x) {
        return a + (b - a) * x;
    }
}
