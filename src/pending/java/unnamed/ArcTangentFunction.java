package unnamed;

public final class ArcTangentFunction
extends UnaryBase {
	@Override
	public double evaluate (final double d) {
		return Math.atan(d);
	}
}
