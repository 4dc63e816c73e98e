/*
 * Cubic Bézier interpolation between two values, shaped by two control offsets.
 */
package unnamed;

public class CubicBezier implements Interpolator {
	public float control2;
	public float control1;

	public float interpolate( float a, float b, float x ) {
		final float a2 = x * x;
		final float im1 = 1 - x;
		final float im1_2 = im1 * im1;

		// Bernstein form over the points a, a + control1(b-a), b + control2(b-a) and b, so x = 0
		// gives a and x = 1 gives b.
		return a * im1_2 * im1 + 3 * (a + control1 * (b - a)) * x
			* im1_2 + 3 * (b + control2 * (b - a)) * a2 * im1 + b * a2
			* x;
	}

	public CubicBezier(float x1, float x2) {
		control1 = x1;
		control2 = x2;
	}

	public void setControlPoints(float x1, float x2) {
		control1 = x1;
		control2 = x2;
	}
}
