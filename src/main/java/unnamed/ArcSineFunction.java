/*
 * Returns Math.asin of the input, so values outside -1..1 give NaN.
 */
package unnamed;

public final class ArcSineFunction extends UnaryBase {

	@Override
	public double apply(double value) { return Math.asin(value); }
}
