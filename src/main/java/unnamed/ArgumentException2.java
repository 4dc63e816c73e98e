package unnamed;

/**
 * Argument Exception class for validation issues.
 */
public class ArgumentException2 extends ArityException {

	private static final long serialVersionUID = -4661812640132576263L;

	/**
	 * Instantiates the Exception with the provided value and number.
	 *
	 * @param argValue
	 *         The value
	 * @param dimension
	 *         The number reported with the value
	 */
	public ArgumentException2(double argValue, final int dimension) {
		super(ErrorMessages2.VALUE_OUT_OF_RANGE, argValue, dimension);
	}

	/**
	 * Instantiates the Exception with the provided value and bounds.
	 *
	 * @param argValue
	 *         The value
	 * @param lowerBound
	 *         The lower bound
	 * @param upperBound
	 *         The upper bound
	 */
	public ArgumentException2(double argValue,
						   final long lowerBound, final long upperBound) {
		super(ErrorMessages2.VALUE_OUT_OF_BOUNDS, argValue,
			lowerBound, upperBound);
	}

}
