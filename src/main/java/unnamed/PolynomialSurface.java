/*
 * Evaluates a surface at (x, y) by handing BicubicBasis one power array per axis together with the
 * stored coefficient grid.
 */
package unnamed;

public class PolynomialSurface implements BinaryDoubleFunction4 {
	public final BicubicBasis evaluator;
	public final double[][] coefficients;
	public double apply(double x, double y) {
		// Index 0 holds 0.0 and index 1 holds 1.0, followed by x and x squared; for example x = 3
		// gives {0, 1, 3, 9}.
		double[] xs = new double[] { 0.0, 1.0, x, x*x };
		double[] ys = new double[] { 0.0, 1.0, y, y*y };
		return BicubicBasis.evaluateWith(evaluator, xs, ys, coefficients);
	}
	public PolynomialSurface(BicubicBasis evaluator, double[][] coefficients) {
		this.evaluator = evaluator;
		this.coefficients = coefficients;
	}
}
