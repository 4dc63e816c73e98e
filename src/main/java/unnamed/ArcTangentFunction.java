/*
 * Maps each input to its arctangent in radians, between -π/2 and π/2.
 */
package unnamed;

public final class ArcTangentFunction
extends UnaryBase {
	@Override
	public double apply (final double d) {
		return Math.atan(d);
	}
}
