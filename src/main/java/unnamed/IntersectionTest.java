/*
 * Tests a ray against the context ray using the cross product of their directions. It records in a
 * SearchState whether the test passed and the point on the context ray at parameter -t.
 */
package unnamed;

public class IntersectionTest implements ItemMatcher {
	public boolean matches(Ray ray) {
		Vector3 dpcv3 = context.direction.crossProduct(ray.direction);
		Vector3 offset = new Vector3(context).subtractInPlace(ray);
		Vector3 argPoint = ray.direction;
		final float test = 1.1920929e-07F;
		
		float t;
		
		// Divides by the largest-magnitude component of the cross product. Parallel directions
		// give a zero divisor.
		if (MathUtil2.absFloat(dpcv3.z) > MathUtil2.absFloat(dpcv3.x) && MathUtil2.absFloat(dpcv3.z) > MathUtil2.absFloat(dpcv3.y)) {
			t = (offset.x * argPoint.y - offset.y * argPoint.x) / dpcv3.z;
		} else if (MathUtil2.absFloat(dpcv3.x) > MathUtil2.absFloat(dpcv3.y)) {
			t = (offset.y * argPoint.z - offset.z * argPoint.y) / dpcv3.x;			
		} else {
			t = (offset.z * argPoint.x - offset.x * argPoint.z) / dpcv3.y;			
		}

		// Accepts t up to the float machine epsilon. An infinite t is rejected explicitly, and a
		// NaN t from 0/0 fails the comparison.
		result.enabled = t <= test && !Float.isInfinite(t);
		result.initial = context.pointAt(-t);
		return result.enabled;
	}
	public SearchState getTarget() { return result; }
	public IntersectionTest(Ray context) {
		this.context = context;
		this.result = new SearchState();
	}

	public Ray context;
	private SearchState result;
}
