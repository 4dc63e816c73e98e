/*
 * Builds a matrix with one row for each sample point in element.x; each row is element.model's
 * gradient at that point for the given coordinates.
 */
package unnamed;

public class ElementMatrixTransform implements MatrixTransform {

	public final ModelValues element;

	public ElementMatrixTransform(ModelValues element) {
		this.element = element;
	}

	public double[][] transform(double[] coordinates)
			throws TooManyEvaluationsException, IllegalArgumentException {
		// Three x values, for example, give a 3-row matrix, and each row is as long as gradient's
		// result.
		double[][] matrix = new double[element.x.length][];
		int row = 0;
		for (double x : element.x) {
			matrix[row++] = element.model.gradient(x, coordinates);
		}
		return matrix;
	}
}
