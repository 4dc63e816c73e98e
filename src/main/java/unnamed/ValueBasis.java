/*
 * Evaluates a bicubic patch's derivative in x at (x, y) by passing BicubicBasis.evaluateWith the
 * basis, x terms, y terms and coefficients.
 */
package unnamed;

/** First derivative in x of the bicubic patch, from the coefficients derived for it. */
public class ValueBasis implements BinaryDoubleFunction4 {
	public final BicubicBasis basis;
	public final double[][] coefficients;

	public double apply(double x, double y) {
		// The x terms are 0, 1, x and x², not the powers 1, x, x² and x³ used for y; the factors 2
		// and 3 of the derivative are not applied here.
		double[] xs = new double[] { 0, 1, x, x * x };
		double[] ys = new double[] { 1, y, y * y, y * y * y };
		return BicubicBasis.evaluateWith(basis, xs, ys, coefficients);
	}

	public ValueBasis(BicubicBasis basis, double[][] coefficients) {
		this.basis = basis;
		this.coefficients = coefficients;
	}
}
