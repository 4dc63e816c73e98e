/*
 * Evaluates the patch through BicubicBasis.evaluateWith, pairing the x powers 1, x, x², x³ with
 * the fixed y row {0, 0, 1, y}, so the constant and linear y terms drop out; the basis and
 * coefficient arrays are held as given.
 */
package unnamed;

/** Second derivative in y of the bicubic patch, from the coefficients derived for it. */
public class DyyBasis implements BinaryDoubleFunction4 {
	public final BicubicBasis basis;
	public final double[][] coefficients;

	public double apply(double x, double y) {
		double[] xs = new double[] { 1, x, x * x, x * x * x };
		double[] ys = new double[] { 0, 0, 1, y };
		return BicubicBasis.evaluateWith(basis, xs, ys, coefficients);
	}

	public DyyBasis(BicubicBasis basis, double[][] coefficients) {
		this.basis = basis;
		this.coefficients = coefficients;
	}
}
