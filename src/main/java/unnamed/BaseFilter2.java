/*
 * Base for point filters that hold a target point, a radius with its cached square, and a
 * strength, while subclasses supply the shape kernel and the point test. The apply methods build a
 * ring from the target, the kernel's shape, the radius (passed for both radius arguments) and the
 * strength, writing into an expression builder.
 */
package unnamed;

public abstract class BaseFilter2 implements PointFilter {
    public float strength;
  public float radiusSquared;
  public Vector3 target;
    public float radius;

  public void setTarget(final Vector3 target) {
    this.target.set(target);
  }

  /**
   * Uses a count of 12 and an opacity of 0, and applyWithSize hands a null builder on to apply.
   */
  public ExpressionBuilder applyDefault() {
    return applyWithSize(12, 0);
  }

  public ExpressionBuilder apply(final ExpressionBuilder builder, final int count, final float opacity) {
    return new RingShape(target, getKernel().getShape(), radius, radius, strength).buildRing(builder, count, opacity, true, true);
  }

  public Vector3 getTarget() {
    return target.reciprocal();
  }

  /**
   * Stores the reciprocal() result of the given point, not the point itself, and sets the radius
   * through setRadius so radiusSquared is filled too.
   */
  public BaseFilter2(final Vector32 target, final float radius, final float strength) {
    this.target = target.reciprocal();
    setRadius(radius);
    setStrength(strength);
  }

  public abstract ShapeKernel getKernel();

  public void setStrength(final float strength) {
    this.strength = strength;
  }

  /**
   * Keeps radiusSquared in step with radius, e.g. radius 3 gives 9; writing the field directly
   * would let the two drift apart.
   */
  public void setRadius(final float radius) {
    this.radius = radius;
    radiusSquared = radius * radius;
  }

  public abstract boolean containsPoint(Vector32 position);

  public float getStrength() {
    return strength;
  }

  public float getRadius() {
    return radius;
  }

  public ExpressionBuilder applyWithSize(final int blockSize, final float offset) {
    return apply(null, blockSize, offset);
  }

}
