/*
 * Accepts a vector when its squared magnitude lies near the target's x, and its getX and
 * maxComponent offsets from the target's y and z fall inside radiusSquared.
 */
package unnamed;

public class DistanceFilter extends BaseFilter2{
	@Override
	public ShapeKernel getKernel(){
		return ShapeKernel.DISTANCE;
	}

	@Override
	public boolean containsPoint(Vector32 vec){
		// With x 10 and strength 2, the squared magnitude must lie strictly between 9 and 11.
		if (MathUtil2.absFloat(vec.magnitudeSquared() - ((Vector3)this.target).x) < this.strength * 0.5){
			float x = vec.getX() - ((Vector3)this.target).y;
			float z = vec.maxComponent() - ((Vector3)this.target).z;
			if (Math.abs(x * x + z * z) < radiusSquared){
				return true;
			}
		}
		return false;
	}

	public DistanceFilter(Vector32 vec, float f1, float f2){
		super(vec, f1, f2);
	}
}
