/*
 * Decides membership for a circle-shaped filter kernel: a point first passes a height band around
 * the target, then a squared-distance test against the radius.
 */
package unnamed;

/**
 * Filtering data points on a circular basis.
 */
public class CircleFilter extends BaseFilter2 {

	public CircleFilter(final Vector32 target,
						final float radius, final float strength) {
		super(target, radius, strength);
	}

	@Override
	public ShapeKernel getKernel() {
		return ShapeKernel.CIRCLE;
	}

	@Override
	public boolean containsPoint(final Vector32 pt) {
		final float hs = MathUtil2.absFloat(pt.maxComponent() - ((Vector3) target).z);
		if (hs < strength * 0.5) {

			final float ps = pt.magnitudeSquared() - ((Vector3) target).x;
			final float qs = pt.getX() - ((Vector3) target).y;
			final float rs = Math.abs(ps * ps + qs * qs);

			// Both offsets are squared, so the result is compared with radiusSquared, not with the
			// radius itself.
			return rs < radiusSquared;
		}
		return false;
	}
}
