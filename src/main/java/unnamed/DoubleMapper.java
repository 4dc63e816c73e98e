/*
 * Maps each input double to MathUtils.floor of that value.
 */
package unnamed;

public final class DoubleMapper extends MathFunction {
	@Override
	public double apply(double in) {
		return MathUtils.floor(in);
	}
}
