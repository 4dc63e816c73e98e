package unnamed;

public class CompositeSum extends RotationState {

    public int count = 3;
    public RotationState tail;

    /**
     * Constructor for CompositeSum.
     *
     * @param offset float
     * @param radius float
     * @param next   RotationState
     */
    public CompositeSum(float offset, float radius, RotationState next) {
        super(offset, radius);
        tail = next;
    }

    /**
     * Constructor for CompositeSum.
     *
     * @param offset float
     * @param radius float
     * @param scale  float
     * @param speed  float
     */
    public CompositeSum(float offset, float radius, float scale, float speed) {
        this(offset, radius, scale, speed, new FixedValue(0.0F));
    }

    /**
     * Constructor for CompositeSum.
     *
     * @param offset float
     * @param radius float
     * @param scale  float
     * @param speed  float
     * @param next   RotationState
     */
    public CompositeSum(float offset, float radius, float scale, float speed, RotationState next) {
        super(offset, radius, scale, speed);
        tail = next;
    }

    /**
     * Sums the odd sine harmonics up to count, scales and offsets the result,
     * then advances the angle by radius plus the tail's value.
     *
     * @return float
     */
    @Override
    public float computeValue() {
        speed = 0;
        for (int i = 1; i <= count; i += 2) {
            speed += 1.0 / i * (float) Math.sin(i * angle);
        }
        speed *= scale;
        speed += offset;
        addAngle(radius + tail.computeValue());
        return speed;
    }

    @Override
    public void saveState() {
        super.saveState();
        tail.saveState();
    }

    @Override
    public void resetAngle() {
        super.resetAngle();
        tail.resetAngle();
    }

    @Override
    public void restoreState() {
        super.restoreState();
        tail.restoreState();
    }
}
