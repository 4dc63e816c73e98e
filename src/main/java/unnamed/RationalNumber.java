package unnamed;

/**
 * <p>
 * Approximates a double value by a fraction using mediants of a lower and an upper bound.
 * </p>
 * <p>
 *   <em>Special treatment</em> is done for values whose magnitude reaches {@link Integer#MAX_VALUE}.
 * </p>
 */
public abstract class RationalNumber
extends Number {

	/**
	 * Error tolerance as a maximum value
	 */
	private static final double EPSILON = 0.00000001;

	/**
	 * @return the closest fraction found within the error tolerance of {@link #EPSILON}
	 * 	or after at most 100 refinement steps
	 */
	public static final Rational approximate (final double epsilon) {
		if (epsilon >= Integer.MAX_VALUE) {
			return new Rational(Integer.MAX_VALUE, 1);
		} else if (epsilon <= -Integer.MAX_VALUE) {
			return new Rational(-Integer.MAX_VALUE, 1);
		}
		boolean negate = false;
		double val = epsilon;
		if (val < 0) {
			negate = true;
			val = Math.abs(val);
		}
		if (val == 0) {
			return new Rational(0, 1);
		}
		Rational lower;
		Rational upper;
		if (val >= 1) { // values of 1 or more
			int integralPartTruncated = (int) val;
			if (integralPartTruncated < val) {
				lower = new Rational(integralPartTruncated, 1);
				upper = new Rational(integralPartTruncated + 1, 1);
			} else {
				lower = new Rational(integralPartTruncated - 1, 1);
				upper = new Rational(integralPartTruncated, 1);
			}
		} else { // values below 1
			int integralPartAsFraction = (int) (1 / val);
			if ((1 / (double) integralPartAsFraction) < val) {
				lower = new Rational(1, integralPartAsFraction);
				upper = new Rational(1, integralPartAsFraction - 1);
			} else {
				lower = new Rational(1, integralPartAsFraction + 1);
				upper = new Rational(1, integralPartAsFraction);
			}
		}

		Candidate lowerCandidate = Candidate.create(lower, val);
		Candidate upperCandidate = Candidate.create(upper, val);
		int i = 0;
		int maxIterations = 100;
		Candidate bestCandidate = lowerCandidate.error < upperCandidate.error ? lowerCandidate : upperCandidate;

		while (bestCandidate.error > EPSILON && i < maxIterations) {
			long numerator = (long) lowerCandidate.rational.numerator + upperCandidate.rational.numerator;
			long denominator = (long) lowerCandidate.rational.denominator + upperCandidate.rational.denominator;
			Rational middle = Rational.of(numerator, denominator);
			Candidate middleCandidate = Candidate.create(middle, val);
			if (val < middle.doubleValue()) {
				if (upperCandidate.error <= middleCandidate.error)
					break;
				upperCandidate = middleCandidate;
			} else {
				if (lowerCandidate.error <= middleCandidate.error)
					break;
				lowerCandidate = middleCandidate;
			}
			if (middleCandidate.error < bestCandidate.error)
				bestCandidate = middleCandidate;
			i++;
		}
		return negate ? bestCandidate.rational.negate() : bestCandidate.rational;
	}

	/** A rational approximation and how far it is from the value. */
	private static final class Candidate {
		final Rational rational;
		final double error;

		private Candidate(Rational rational, double error) {
			this.rational = rational;
			this.error = error;
		}

		static Candidate create(Rational rational, double value) {
			return new Candidate(rational, Math.abs(rational.doubleValue() - value));
		}
	}
}
