package unnamed;

public final class ArcSineFunction extends UnaryBase {

	@Override
	public double asin(double value) { return Math.asin(value); }
}
