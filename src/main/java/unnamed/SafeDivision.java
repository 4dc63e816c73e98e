/*
 * Divides one double by another, returning 0 for 0/0 and throwing a DIVIDE_BY_ZERO
 * ComputeException for any other zero divisor.
 */
package unnamed;

public final class SafeDivision extends BinaryNumericFunction {

	@Override
	public double compute(double dividend, double divisor)
	throws ComputeException {
		if (divisor == 0) {
			if (dividend == 0) {
				return 0;
			}
			throw new ComputeException(ErrorValue.DIVIDE_BY_ZERO);
		}
		return DoubleMath.divide(dividend, divisor);
	}
}
