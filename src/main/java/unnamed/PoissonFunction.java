package unnamed;

public final class PoissonFunction
	extends ThreeArgumentFunction {

	/**
	 * Evaluate the calculator with the given parameters.
	 *
	 * @param row row
	 * @param column column
	 * @param observed the observed count
	 * @param mean expected mean (&lambda;)
	 * @param cumulative cumulative distribution flag
	 * @return the probability
	 */
	@Override
	public DataStream evaluate(int row, int column, DataStream observed, DataStream mean, DataStream cumulative) {
		double count = 0;
		double lambda = 0;
		boolean isCumulative = ((BooleanValue)(cumulative)).getValue();
		double result = 0;

		try {
			count = Messages.asDouble(Messages.operand(observed, row, column));
			lambda = Messages.asDouble(Messages.operand(mean, row, column));

			if (bothZero(count, lambda)) {
				return new DoubleValue2(UNIT_VALUE);
			}

			requireNonNegative(count);
			requireNonNegative(lambda);

			if (isCumulative) {
				result = poissonCdf((int)count, lambda);
			}
			else {
				result = poissonPmf((int)count, lambda);
			}

			Messages.checkValue(result);
		}
		catch (ComputeException e) {
			return e.getErrorValue();
		}
		catch (IllegalArgumentException e) {
			return ErrorValue.VALUE_INVALID;
		}

		return new DoubleValue2(result);
	}

	/**
	 * Get the factorial of the given number.
	 *
	 * @param n non-negative integer input
	 * @return the factorial
	 * @throws IllegalArgumentException for negative numbers or number above 20
	 */
	public long factorial(int n) {
		if ((n < 0) || (n > 20)) {
			throw new IllegalArgumentException(ColorTransform.decode(""));
		}

		return FACTORIALS[n];
	}

	private double poissonPmf(int k, double lambda) {
		return Math.exp(-lambda) * Math.pow(lambda, k) / factorial(k);
	}

	private static final double UNIT_VALUE = 1;
	private final long[] FACTORIALS = { 1L, 1L, 2L, 6L, 24L, 120L, 720L, 5040L, 40320L, 362880L, 3628800L, 39916800L, 479001600L, 6227020800L, 87178291200L, 1307674368000L, 20922789888000L, 355687428096000L, 6402373705728000L, 121645100408832000L, 2432902008176640000L };

	private double poissonCdf(int k, double lambda) {
		double sum = 0;

		for (int i = 0; i <= k; ++i) {
			sum = sum + poissonPmf(i, lambda);
		}

		return sum;
	}

	private boolean bothZero(double first, double second) {
		if ((first == 0) && (second == 0)) {
			return true;
		}

		return false;
	}

	private boolean requireNonNegative(double value) throws ComputeException {
		Messages.checkValue(value);

		if (value < 0) {
			throw new ComputeException(ErrorValue.VALUE_INVALID);
		}

		return true;
	}
}
