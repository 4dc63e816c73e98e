/*
 * Evaluates a two-variable function by building power vectors of both inputs and passing them,
 * with the stored basis and coefficient grid, to BicubicBasis.evaluateWith.
 */
package unnamed;

public class BicubicFunction implements BinaryDoubleFunction4 {
	public final double[][] coefficients;

	public double apply(double input1, double input2) {
		double val2 = input1 * input1;
		double val3 = val2 * input1;
		// For input1 = 2 this vector is {1, 2, 4, 8}.
		double[] inputs = new double[] {1, input1, val2, val3};

		double val5 = input2 * input2;
		// The second vector starts with 0 and stops at the square; for input2 = 3 it is {0, 1, 3,
		// 9}.
		double[] inputs1 = new double[] {0, 1, input2, val5};

		return BicubicBasis.evaluateWith(basis, inputs, inputs1, coefficients);
	}

	public final BicubicBasis basis;

	public BicubicFunction(BicubicBasis basis, double[][] coefficients)
	{
		this.basis = basis;
		this.coefficients = coefficients;
	}
}
