/*
 * BaseFilter2 whose hit test is a circle inside a slab. A point counts only if its getX value lies
 * within half of strength from target.y and its squared distance in the other two axes is below
 * radiusSquared.
 */
package unnamed;

public class CircleCollider extends BaseFilter2 {

    @Override
    public boolean containsPoint(Vector32 camera) {
        if (MathUtil2.absFloat(camera.getX() - ((Vector3) target).y) < strength * 0.5) {
            float dx = camera.magnitudeSquared() - ((Vector3) target).x;
            float dy = camera.maxComponent() - ((Vector3) target).z;
            // Example: radiusSquared 4 with dx 1 and dy 1 gives 2 < 4, a hit. dx 2 and dy 0 gives
            // 4, a miss, because the test is strict.
            if (Math.abs(dy * dy + dx * dx) < radiusSquared) {
                return true;
            }
        }
        return false;
    }

    @Override
    public ShapeKernel getKernel() {
        return ShapeKernel.CIRCULAR;
    }

    public CircleCollider(Vector32 position, float strength, float radius) {
        super(position, strength, radius);
    }
}
