/*
 * RotationState that drives another RotationState. Each computeValue uses the next state's value
 * to advance its own angle. Save, restore and reset calls handle this link first and are then
 * passed down the chain.
 */
package unnamed;

public class ChainedShape extends RotationState {

    public RotationState next;

    @Override
    public void restoreState() {
        super.restoreState();
        next.restoreState();
    }

    @Override
    public float computeValue() {
        // speed comes from the angle before this step, so the returned value lags the angle
        // advance by one call.
        speed = (float) (Math.sin(angle) * scale) + offset;
        // Calling next.computeValue here advances every linked state once per call on the head of
        // the chain.
        addAngle(radius + next.computeValue());

        return speed;
    }

    public ChainedShape(float radius, float scale, float offset, float speed, RotationState next) {
        super(radius, scale, offset, speed);
        this.next = next;
    }

    @Override
    public void resetAngle() {
        super.resetAngle();
        next.resetAngle();
    }

    public ChainedShape(float radius, float scale, float offset, float speed) {
        // Ends the chain with a FixedValue built from 0, so the angle step depends on radius and
        // that fixed link.
        this(radius, scale, offset, speed, new FixedValue(0.0F));
    }

    @Override
    public void saveState() {
        super.saveState();
        next.saveState();
    }

    public ChainedShape(float radius, float speed, RotationState next) {
        super(radius, speed);
        this.next = next;
    }
}
