/*
 * An immutable holder of four floats; no code here reads or checks them, so any values, NaN
 * included, are accepted.
 */
package unnamed;

/**
 * The saved angle, radii and scale of a RotationState.
 */
public class RotationSnapshot {
    public final float angle;
    public final float radius;
    public final float radius2;
    public final float scale;

    public RotationSnapshot(float angle, float radius, float radius2, float scale) {
        this.angle = angle;
        this.radius = radius;
        this.radius2 = radius2;
        this.scale = scale;
    }
}
