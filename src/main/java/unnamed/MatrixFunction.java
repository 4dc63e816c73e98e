/*
 * Computes a matrix of doubles from one double argument, possibly throwing
 * TooManyEvaluationsException.
 */
package unnamed;

public interface MatrixFunction {
	public double[][] computeMatrix(double paramDouble)
			throws TooManyEvaluationsException;
}
