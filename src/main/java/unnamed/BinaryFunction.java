package unnamed;

/**
 * Interface representing a bivariate real function.
 */
public interface BinaryFunction {
	/**
	 * Computes the value of the function.
	 * @param x first argument of the function
	 * @param y second argument of the function
	 */
	public double apply(double x, double y);
}
