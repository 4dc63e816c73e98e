/*
 * Gives each constant a unit axis vector built once in the constructor. getShape hands out a new
 * Vector3 built from it, never the stored instance.
 */
package unnamed;

/**
 * The axis a cylindrical filter stands on: y for CircleCollider, z for CircleFilter, x for DistanceFilter.
 */
public enum ShapeKernel {
    CIRCULAR(0f, 1f, 0f), CIRCLE(0f, 0f, 1f), DISTANCE(1f, 0f, 0f);

    private final Vector3 axis;

    ShapeKernel(float x, float y, float z) {
        axis = new Vector3(x, y, z);
    }

    public Vector32 getShape() {
        return new Vector3(axis);
    }
}
