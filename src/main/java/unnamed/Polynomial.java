package unnamed;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Immutable representation of a real polynomial function with real coefficients.
 * <p>
 * Horner's Method is used to evaluate the function.
 */
public class Polynomial implements ScalarFunction, Serializable {

	/**
	 * Serializable version identifier
	 */
	private static final long serialVersionUID = -7726511984200295583L;

	/**
	 * The coefficients of the polynomial, ordered by degree -- i.e.,
	 * coefficients[0] is the constant term and coefficients[n] is the
	 * coefficient of x^n where n is the degree of the polynomial.
	 */
	private final double[] coefficients;

	/**
	 * Construct a polynomial with the given coefficients.  The first element
	 * of the coefficients array is the constant term.  Higher degree
	 * coefficients follow in sequence.  The degree of the resulting polynomial
	 * is the index of the last non-zero element of the array, or 0 if all elements are zero.
	 * <p>
	 * The constructor makes a copy of the input array and assigns the copy to
	 * the coefficients property.
	 *
	 * @param c Polynomial coefficients.
	 * @throws DefaultMessageError     if {@code c} is empty.
	 */
	public Polynomial(double[] c) {
		int n = c.length;
		if (n == 0) {
			throw new DefaultMessageError(ErrorMessages2.EMPTY_POLYNOMIAL);
		}
		while ((n > 1) && (c[n - 1] == 0)) {
			--n;
		}
		this.coefficients = new double[n];
		System.arraycopy( c, 0, this.coefficients, 0, n );
	}

	public DoubleFunction derivative() {
		return copy();
	}

	public Polynomial negate() {
		final double[] stuff = new double[coefficients.length];
		for (int i = 0; i < coefficients.length; i++) {
			stuff[i] = -coefficients[i];
		}

		return new Polynomial(stuff);
	}

	/**
	 * Add a polynomial to this polynomial.
	 *
	 * @param poly polynomial to add
	 * @return a new polynomial which is the sum of this polynomial and poly
	 */
	public Polynomial add(Polynomial poly) {

		// identify the lowest degree polynomial
		final int lowLength  = MathUtils.min(coefficients.length, poly.coefficients.length);
		final int highLength = MathUtils.max(coefficients.length, poly.coefficients.length);

		// build the coefficients array
		final double[] newCoefficients = new double[highLength];
		for (int i = 0; i < lowLength; ++i) {
			newCoefficients[i] = coefficients[i] + poly.coefficients[i];
		}
		System.arraycopy(coefficients.length < poly.coefficients.length ? poly.coefficients : coefficients,
			       lowLength, newCoefficients, lowLength, highLength - lowLength);

		return new Polynomial(newCoefficients);

	}

	/**
	 * Subtract a polynomial from this polynomial.
	 *
	 * @param p polynomial to subtract
	 * @return a new polynomial which is this polynomial minus p
	 */
	public Polynomial subtract(Polynomial p) {
		// identify the lowest degree polynomial
		final int lowLength  = MathUtils.min(coefficients.length, p.coefficients.length);
		final int highLength = MathUtils.max(coefficients.length, p.coefficients.length);

		// build the coefficients array
		final double[] newCoefficients = new double[highLength];
		for (int i = 0; i < lowLength; ++i) {
			newCoefficients[i] = coefficients[i] - p.coefficients[i];
		}
		if (coefficients.length < p.coefficients.length) {
			for (int i = lowLength; i < highLength; ++i) {
				newCoefficients[i] = -p.coefficients[i];
			}
		} else {
			System.arraycopy(coefficients, lowLength, newCoefficients, lowLength,
				       highLength - lowLength);
		}

		return new Polynomial(newCoefficients);

	}

	public Polynomial multiply(Polynomial p) {
		final double[] newCoefficients = new double[coefficients.length + p.coefficients.length - 1];

		for (int i = 0; i < newCoefficients.length; ++i) {
			newCoefficients[i] = 0.0;
			final int jstart = MathUtils.max(0, i + 1 - p.coefficients.length);
			final int jend = MathUtils.min(coefficients.length, i + 1);
			for (int j = jstart; j < jend; ++j) {
				newCoefficients[i] += coefficients[j] * p.coefficients[i - j];
			}
		}
		return new Polynomial(newCoefficients);
	}

	/**
	 * Returns the degree of the polynomial.
	 *
	 * @return the degree of the polynomial
	 */
	public int degree() {
		return coefficients.length - 1;
	}

	/**
	 * Returns the coefficients array.  The array returned is a fresh
	 * copy of the array of coefficients -- i.e., it is OK to modify the
	 * coefficients in the returned array without side effects on this.coefficients
	 *
	 * @return coefficients array
	 */
	public double[] getCoefficients() {
		return coefficients.clone();
	}

	/**
	 * Uses Horner's Method to evaluate the polynomial at the given point.
	 *
	 * @see DoubleFunction#apply(double)
	 */
	public double apply(double x) {
		return evaluateCoefficients(coefficients, x);
	}

	/**
	 * Evaluates the polynomial with the given coefficients at the input point
	 * using Horner's Method.  This method does not verify that the coefficients
	 * array is non-null.
	 *
	 * @param coefficients coefficients of the polynomial to evaluate
	 * @param argument input point
	 * @return the polynomial function value at the given point
	 * @throws DefaultMessageError     if the coefficients array is empty.
	 */
	public static double evaluateCoefficients( double[] coefficients, double argument ) {
		final int n = coefficients.length;
		if (n == 0) {
			throw new DefaultMessageError(ErrorMessages2.EMPTY_POLYNOMIAL);
		}

		double[] values = coefficients;
		double result = values[n - 1];
		for (int j = n - 2; j >= 0; j--) {
			result = argument * result + values[ j ];
		}
		return result;
	}

	/**
	 * Returns the coefficients of the derivative of the polynomial with
	 * the given coefficients.
	 *
	 * @param coefficients Coefficients of the polynomial to differentiate.
	 * @return the coefficients of the derivative or the zero polynomial
	 * if the coefficients array has length 1.
	 * @throws DefaultMessageError     if {@code coefficients} is empty.
	 */
	public static double[] derivativeCoefficients( double[] coefficients )
	{
		final int n = coefficients.length;
		if (n == 0) {
			throw new DefaultMessageError(ErrorMessages2.EMPTY_POLYNOMIAL);
		}
		if (n == 1) {
			return new double[]{ 0 };
		}
		double[] newCoefficients = new double[n - 1];
		for (int i = n - 1; i > 0; i --) {
			newCoefficients[i - 1] = i * coefficients[i];
		}
		return newCoefficients;
	}

	/**
	 * Returns true iff o is a Polynomial with the same coefficients as this.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof Polynomial)) {
			return false;
		}
		Polynomial p = (Polynomial) o;
		return Arrays.equals(coefficients, p.coefficients );
	}

	/**
	 * Computes a hashcode for the polynomial from its coefficients.
	 *
	 * @return the hashcode
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = (prime * result) + Arrays.hashCode(coefficients);
		return result;
	}

	@Override
	public String toString() {
		final StringBuilder s = new StringBuilder();
		if (coefficients[0] == 0.0) {
			if (coefficients.length == 1) {
				return "0";
			}
		} else {
			s.append(Double.toString(coefficients[0]));
		}

		for (int i = 1; i < coefficients.length; ++i) {

			if (coefficients[i] != 0) {

				if (s.length() > 0) {
					if (coefficients[i] < 0.0) {
						s.append(TextUtil.xorReverse((Object)""));
					} else {
						s.append(LiteralDecoder.decode(""));
					}
				} else {
					if (coefficients[i] < 0.0) {
						s.append("-");
					}
				}

				final double absAi = MathUtils.abs(coefficients[i]);
				if ((absAi - 1.0) != 0) {
					s.append(Double.toString(absAi));
					s.append(' ');
				}

				s.append(TextUtil.xorReverse((Object)""));
				if (i > 1) {
					s.append('^');
					s.append(Integer.toString(i));
				}

			}
		}

		return s.toString();
	}

	/**
	 * Returns the derivative of this polynomial.
	 */
	public Polynomial copy()
	{
		return new Polynomial(derivativeCoefficients(coefficients));
	}
}
