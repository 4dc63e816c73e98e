/*
 * RotationState that chains an inner state. Each computeValue turns the current angle into an
 * output, then advances by radius plus the inner's value, so the inner changes the rotation rate.
 * Save, restore and reset also reach the inner, which keeps both in step.
 */
package unnamed;

public class RotatingShape extends RotationState {

    public RotatingShape(float speed, float scale, float inspeed, float inscale,  RotationState in) {
        super(speed, scale, inspeed, inscale);
        inner = in;
    }

    public RotatingShape(float speed, float scale,  RotationState in) {
        super(speed, scale);
        inner = in;
    }

    public RotatingShape(float speed, float scale, float inspeed, float inscale) {
        this(speed, scale, inspeed, inscale, new FixedValue(0.0f));
    }

    @Override
    public float computeValue() {
        // Uses the angle from before this step's advance; for example, an angle of π gives exactly
        // offset.
        speed = ((angle / ((float) Math.PI*2) * 2f - 1f) * scale + offset);

        addAngle(radius + inner.computeValue());
        return speed;
    }

    @Override
    public void saveState() {
        super.saveState();
        inner.saveState();
    }

    @Override
    public void restoreState() {
        super.restoreState();
        inner.restoreState();
    }

    @Override
    public void resetAngle() {
        super.resetAngle();
        inner.resetAngle();
    }

    public RotationState inner;
}
