/*
 * Each computation reads the current angle to produce the wave value and then advances the angle
 * by a step that includes the nested generator's output. Reset, save and restore are passed on to
 * the nested generator so both keep in step.
 */
package unnamed;

/**
 * A state generator whose value follows a triangle wave over its angle;
 * the inner generator adds to the step.
 */

public class SineModulator extends RotationState
{
    public RotationState inner;

    public SineModulator(final float radius, final float offset)
    {
        // Defaults the gain to 1 and the rotation delta to 0.
        this(radius, offset, 1.0f, 0.0f);
    }

    public SineModulator(final float radius,
                         final float offset,
                         final float gain,
                         final float rotdelta)

    {
        // Defaults the nested generator to a FixedValue built with 0.
        this(radius, offset, gain, rotdelta, new FixedValue(0.0f));
    }

    public SineModulator(final float radius,
                         final float offset,
                         final float gain,
                         final float rotdelta,
                         final RotationState inner)

    {
        super(radius, offset, gain, rotdelta);
        this.inner = inner;
    }

    @Override
    public float computeValue()
    {
        // 0.31830987 is 1/π. At angle 0 the value is scale + offset, and at angle π it is offset −
        // scale.
        speed = 2.0f * scale
                 * (MathUtil2.absFloat(3.1415927f - angle) * 0.31830987f - 0.5f)
                 + offset;
        // The angle advances after the value is computed, so the returned value reflects the angle
        // before this step.
        addAngle(radius + inner.computeValue());
        return speed;
    }

    @Override
    public void resetAngle()
    {
        super.resetAngle();
        inner.resetAngle();
    }

    @Override
    public void saveState()
    {
        super.saveState();
        inner.saveState();
    }

    @Override
    public void restoreState()
    {
        super.restoreState();
        inner.restoreState();
    }
}
