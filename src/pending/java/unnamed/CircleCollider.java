package unnamed;

public class CircleCollider extends BaseFilter2 {

    @Override
    public boolean isApplicable(Vector32 camera) {
        if (FloatUtils.absFloat(camera.getX() - ((Position3) target).y) < strength * 0.5) {
            float dx = camera.magnitudeSquared() - ((Position3) target).x;
            float dy = camera.maxComponent() - ((Position3) target).z;
            if (Math.abs(dy * dy + dx * dx) < radiusSquared) {
                return true;
            }
        }
        return false;
    }

    @Override
    public KernelType getKernel() {
        return KernelType.CIRCULAR;
    }

    public CircleCollider(Vector32 position, float strength, float radius) {
        super(position, strength, radius);
    }
}
