/*
 * Function whose value at d is numerator(d) divided by denominator(d).
 */
package unnamed;

public class QuotientFunction extends MathFunction {

	public final MathFunction numerator;
	public final DoubleFunction denominator;

	@Override
	public double apply(double d)
			throws TooManyEvaluationsException {
		// This is double division, so a zero denominator gives infinity or NaN, not an exception.
		return numerator.apply(d) / denominator.apply(d);
	}

	public QuotientFunction(MathFunction f, DoubleFunction g) {
		numerator = f;
		denominator = g;
	}
}
