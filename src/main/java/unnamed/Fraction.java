package unnamed;


import java.io.Serializable;
import java.math.BigInteger;

public class Fraction extends Number implements FieldElement<Fraction>,
      Comparable<Fraction>, Serializable {

   /** A fraction representing "2 / 1". */
   public static final Fraction TWO = new Fraction(2, 1);
   /** A fraction representing "1". */
   public static final Fraction ONE = new Fraction(1, 1);
   /** A fraction representing "0". */
   public static final Fraction ZERO = new Fraction(0, 1);
   /** A fraction representing "4/5". */
   public static final Fraction FOUR_FIFTHS = new Fraction(4, 5);
   /** A fraction representing "1/5". */
   public static final Fraction ONE_FIFTH = new Fraction(1, 5);
   /** A fraction representing "1/2". */
   public static final Fraction ONE_HALF = new Fraction(1, 2);
   /** A fraction representing "1/4". */
   public static final Fraction ONE_QUARTER = new Fraction(1, 4);
   /** A fraction representing "1/3". */
   public static final Fraction ONE_THIRD = new Fraction(1, 3);
   /** A fraction representing "3/5". */
   public static final Fraction THREE_FIFTHS = new Fraction(3, 5);
   /** A fraction representing "3/4". */
   public static final Fraction THREE_QUARTERS = new Fraction(3, 4);
   /** A fraction representing "2/5". */
   public static final Fraction TWO_FIFTHS = new Fraction(2, 5);
   /** A fraction representing "2/4". */
   public static final Fraction TWO_QUARTERS = new Fraction(2, 4);
   /** A fraction representing "2/3". */
   public static final Fraction TWO_THIRDS = new Fraction(2, 3);
   /** A fraction representing "-1". */
   public static final Fraction MINUS_ONE = new Fraction(-1, 1);
   /** Serializable version identifier */
   private static final long serialVersionUID = 3698073679419233275L;
   /** The denominator. */
   private final int denominator;
   /** The numerator. */
   private final int numerator;

   /**
     * Adds the value of this fraction to another, returning the result in
     * reduced form.
     *
     * @param fraction
     *            the fraction to add, must not be {@code null}.
     * @return a {@code Fraction} instance with the resulting values.
     * @throws NullArgumentException
     *             if the fraction is {@code null}.
     */
   public Fraction add(final Fraction fraction) {
      return addOrSubtract(fraction, true);
   }

   /**
     * Adds an integer to the value of this fraction.
     *
     * @param i
     *            the {@code int} value to add.
     * @return a {@code Fraction} instance with the resulting values.
     */
   public Fraction add(final int i) {
      return new Fraction(numerator + i * denominator, denominator);
   }

   /**
     * Subtracts an integer from the value of this fraction.
     *
     * @param i
     *            the {@code int} value to subtract.
     * @return a {@code Fraction} instance with the resulting values.
     */
   public Fraction subtract(final int i) {
      return new Fraction(numerator - i * denominator, denominator);
   }

   /**
     * <p>Compares this object to another based on value.</p>
     *
     * @param obj the reference object with which to compare
     * @return {@code true} if this object is the same as the obj
     *  argument; {@code false} otherwise.
     * @see #compareTo(Fraction)
     */
   @Override
   public boolean equals(final Object obj) {
      if (obj == this) {
         return true;
      }
      if (obj instanceof Fraction) {
         final Fraction other = (Fraction) obj;
         return numerator == other.numerator &&
               denominator == other.denominator;
      }
      return false;
   }

   /** {@inheritDoc} */
   public DefaultSpec2 getField() {
      return DefaultSpec2.getInstance();
   }

   /**
     * Gets the fraction as a {@code double}. This calculates the fraction
     * as the numerator divided by denominator.
     *
     * @return the fraction as a {@code double}
     */
   @Override
   public double doubleValue() {
      return (double) numerator / (double) denominator;
   }

   /**
     * Returns the {@code String} representing this fraction. If the
     * denominator is one, it returns just the numerator.
     *
     * @return a string representation of the fraction.
     */
   @Override
   public String toString() {
      String str = null;
      if (denominator == 1) {
         str = Integer.toString(numerator);
      } else if (numerator == 0) {
         str = "0";
      } else {
         str = numerator + NullMap.I("") + denominator;
      }
      return str;
   }

   /**
     * Gets the denominator of this fraction.
     *
     * @return the denominator
     */
   public int getDenominator() {
      return denominator;
   }

   /**
     * Compares this object to another based on size.
     * @param object the object to compare to
     * @return -1 if this is less than {@code object}, +1 if this is greater
     * than {@code object}, 0 if they are equal.
     */
   public int compareTo(final Fraction object) {
      final long nOd = ((long) numerator) * object.denominator;
      final long dOn = ((long) denominator) * object.numerator;
      return nOd < dOn ? -1 : nOd > dOn ? +1 : 0;
   }

   /**
     * Gets the fraction as a {@code float}. This calculates the fraction
     * as the numerator divided by denominator.
     *
     * @return the fraction as a {@code float}
     */
   @Override
   public float floatValue() {
      return (float) doubleValue();
   }

   /**
     * Multiply the fraction by an integer.
     *
     * @param i
     *            the {@code int} value to multiply by.
     * @return a {@code Fraction} instance with the resulting values.
     */
   public Fraction multiply(final int i) {
      return new Fraction(numerator * i, denominator);
   }

   /**
     * Gets the hash code for the fraction.
     * @return a hash code value for this object
     */
   @Override
   public int hashCode() {
      return 37 * (629 + numerator) + denominator;
   }

   /**
     * Gets the fraction as a {@code long}. This returns the whole number
     * part of the fraction.
     *
     * @return the whole number fraction part
     */
   @Override
   public long longValue() {
      return (long) doubleValue();
   }

   /**
     * Gets the fraction as an {@code int}. This returns the whole number
     * part of the fraction.
     *
     * @return the whole number fraction part
     */
   @Override
   public int intValue() {
      return (int) doubleValue();
   }

   /**
     * Creates a fraction in lowest terms with the sign on the numerator.
     *
     * @param numerator
     *            the numerator
     * @param denominator
     *            the denominator
     * @return the reduced fraction
     */
   public static Fraction valueOf(int numerator, int denominator) {
      if (denominator == 0) {
         throw ExceptionFactory.createArithmetic(
               ErrorMessages2.ZERO_DENOMINATOR,
               numerator,
               denominator);
      }
      if (numerator == 0) {
         return ZERO;
      }
      // a minimal denominator can only be negated after halving both parts
      if (denominator == Integer.MIN_VALUE && (numerator & 1) == 0) {
         numerator /= 2;
         denominator /= 2;
      }
      if (denominator < 0) {
         if (numerator == Integer.MIN_VALUE ||
               denominator == Integer.MIN_VALUE) {
            throw ExceptionFactory.createArithmetic(
                  ErrorMessages2.NEGATION_OVERFLOW,
                  numerator,
                  denominator);
         }
         numerator = -numerator;
         denominator = -denominator;
      }
      final int gcd = ArrayChecks.gcd(numerator, denominator);
      numerator /= gcd;
      denominator /= gcd;
      return new Fraction(numerator, denominator);
   }

   /**
     * Create a fraction given the double value and either the maximum error
     * allowed or the maximum denominator, using a continued fraction
     * expansion.
     *
     * @param value
     *            the double value to convert to a fraction.
     * @param epsilon
     *            maximum error allowed. The resulting fraction is within
     *            {@code epsilon} of {@code value}, in absolute terms.
     * @param maxDenominator
     *            maximum denominator value allowed.
     * @param maxIterations
     *            maximum number of convergents
     * @throws ArgumentException2
     *             if the continued fraction failed to converge or overflows.
     */
   private Fraction(final double value, final double epsilon,
         final int maxDenominator,
         final int maxIterations) throws ArgumentException2 {
      final long overflow = Integer.MAX_VALUE;
      double r0 = value;
      long a0 = (long) MathUtils.floor(r0);
      if (a0 > overflow) {
         throw new ArgumentException2(value, a0, 1L);
      }

      // check for (almost) integer arguments, which should not go
      // to iterations.
      if (MathUtils.abs(a0 - value) < epsilon) {
         this.numerator = (int) a0;
         this.denominator = 1;
         return;
      }

      long p0 = 1;
      long q0 = 0;
      long p1 = a0;
      long q1 = 1;

      long p2 = 0;
      long q2 = 1;

      int n = 0;
      boolean stop = false;
      do {
         ++n;
         final double r1 = 1.0 / (r0 - a0);
         final long a1 = (long) MathUtils.floor(r1);
         p2 = (a1 * p1) + p0;
         q2 = (a1 * q1) + q0;
         if ((p2 > overflow) || (q2 > overflow)) {
            throw new ArgumentException2(value, p2, q2);
         }
         final double convergent = p2 / (double) q2;
         if (n < maxIterations && MathUtils.abs(convergent - value) > epsilon &&
               q2 < maxDenominator) {
            p0 = p1;
            p1 = p2;
            q0 = q1;
            q1 = q2;
            a0 = a1;
            r0 = r1;
         } else {
            stop = true;
         }
      } while (!stop);

      if (n >= maxIterations) {
         throw new ArgumentException2(value, maxIterations
               );
      }

      if (q2 < maxDenominator) {
         this.numerator = (int) p2;
         this.denominator = (int) q2;
      } else {
         this.numerator = (int) p1;
         this.denominator = (int) q1;
      }

   }

   /**
     * Multiplies the value of this fraction by another, returning the result in
     * reduced form.
     *
     * @param fraction
     *            the fraction to multiply by, must not be {@code null}.
     * @return a {@code Fraction} instance with the resulting values.
     * @throws NullArgumentException
     *             if the fraction is {@code null}.
     */
   public Fraction multiply(final Fraction fraction) {
      if (fraction == null) {
         throw new NullArgumentException(
               ErrorMessages2.NULL_FRACTION);
      }

      // make sure we don't multiply anything by 0
      if (this.numerator == 0 || fraction.numerator == 0) {
         return ZERO;
      }

      // dividing by the cross gcds first keeps the products small
      final int d1 = ArrayChecks.gcd(this.numerator,
            fraction.denominator);
      final int d2 = ArrayChecks.gcd(fraction.numerator,
            this.denominator);

      return valueOf(
            ArrayChecks.multiplyChecked(this.numerator / d1,
                  fraction.numerator / d2),
            ArrayChecks.multiplyChecked(this.denominator / d2,
                  fraction.denominator / d1));
   }

   /**
     * Returns a {@code Fraction} whose value is the absolute value of this
     * fraction.
     *
     * @return the same value if it is greater than or equal to 0, the negation
     *         if it is less than 0.
     */
   public Fraction abs() {
      Fraction fraction;
      if (numerator >= 0) {
         fraction = this;
      } else {
         fraction = negate();
      }
      return fraction;
   }

   /**
     * Returns the reciprocal value of this fraction.
     *
     * @return the reciprocal fraction
     */
   public Fraction reciprocal() {
      return new Fraction(denominator, numerator);
   }

   /**
     * Create a fraction given the double value and maximum denominator.
     *
     * @param value
     *            the double value to convert to a fraction.
     * @param maxDenominator
     *            The maximum allowed value for denominator
     * @throws ArgumentException2
     *             If the continued fraction failed to converge
     */
   public Fraction(final double value,
         final int maxDenominator) throws ArgumentException2 {
      this(value, 0, maxDenominator, 100);
   }

   /**
     * Create a fraction given the double value and maximum error allowed.
     *
     * @param value
     *            the double value to convert to a fraction.
     * @param epsilon
     *            maximum error allowed. The resulting fraction is within
     *            {@code epsilon} of {@code value}, in absolute terms.
     * @param maxIterations
     *            maximum number of convergents
     * @throws ArgumentException2
     *             if the continued fraction failed to converge
     */
   public Fraction(final double value, final double epsilon,
         final int maxIterations) throws ArgumentException2 {
      this(value, epsilon, Integer.MAX_VALUE, maxIterations);
   }

   /**
     * Create a fraction given the double value, with epsilon = 1e-5 and
     * maximum iterations = 100.
     *
     * @param value
     *            the double value to convert to a fraction.
     * @throws ArgumentException2
     *             if the continued fraction failed to converge.
     */
   public Fraction(final double value) throws ArgumentException2 {
      this(value, 1.0e-5, 100);
   }

   /**
     * Create a fraction from an int. The fraction is num / 1.
     *
     * @param num
     *            the numerator.
     */
   public Fraction(final int num) {
      this(num, 1);
   }

   /**
     * Create a fraction given the numerator and denominator. The fraction is
     * reduced to lowest terms and the sign is moved to the numerator.
     *
     * @param numerator
     *            the numerator, for example the three in 'three quarters'.
     * @param denominator
     *            the denominator, for example the four in 'three quarters'
     */
   public Fraction(int numerator, int denominator) {
      if (denominator == 0) {
         throw ExceptionFactory.createArithmetic(
               ErrorMessages2.ZERO_DENOMINATOR,
               numerator,
               denominator);
      }
      if (denominator < 0) {
         if (numerator == Integer.MIN_VALUE ||
               denominator == Integer.MIN_VALUE) {
            throw ExceptionFactory.createArithmetic(
                  ErrorMessages2.NEGATION_OVERFLOW,
                  numerator,
                  denominator);
         }
         numerator = -numerator;
         denominator = -denominator;
      }
      // reduce numerator and denominator by greatest common denominator
      final int d = ArrayChecks.gcd(numerator, denominator);
      if (d > 1) {
         numerator /= d;
         denominator /= d;
      }

      // move sign to numerator.
      if (denominator < 0) {
         numerator = -numerator;
         denominator = -denominator;
      }
      this.numerator = numerator;
      this.denominator = denominator;
   }

   /**
     * Returns the whole numerator of this fraction.
     *
     * @return the numerator as an {@code int}.
     */
   public int getNumerator() {
      return numerator;
   }

   /**
     * Subtracts the value of another fraction from this one, returning the
     * result in reduced form.
     *
     * @param fraction
     *            the fraction to subtract, must not be {@code null}.
     * @return a {@code Fraction} instance with the resulting values
     * @throws NullArgumentException
     *             if the fraction is {@code null}.
     */
   public Fraction subtract(final Fraction fraction) {
      return addOrSubtract(fraction, false);
   }

   /**
     * Divide the fraction by an integer.
     *
     * @param i
     *            the {@code int} value to divide by.
     * @return a {@code Fraction} instance with the resulting values.
     */
   public Fraction divide(final int i) {
      return new Fraction(numerator, denominator * i);
   }

   /**
     * Returns the negation of this fraction.
     * @return a {@code Fraction} instance with the opposite signed values
     */
   public Fraction negate() {
      // the positive range is one smaller than the negative range of an int.
      if (numerator == Integer.MIN_VALUE) {
         throw ExceptionFactory.createArithmetic(ErrorMessages2.NEGATION_OVERFLOW,
               numerator, denominator);
      }
      return new Fraction(-numerator, denominator);
   }

   /**
     * Divide the value of this fraction by another.
     *
     * @param fraction
     *            the fraction to divide by, must not be {@code null} must not be
     *            zero.
     * @return a {@code Fraction} instance with the resulting values.
     * @throws NullArgumentException
     *             if the fraction is {@code null}.
     */
   public Fraction divide(final Fraction fraction) {
      if (fraction == null) {
         throw new NullArgumentException(
               ErrorMessages2.NULL_FRACTION);
      }
      if (fraction.numerator == 0) {
         throw ExceptionFactory.createArithmetic(
               ErrorMessages2.ZERO_FRACTION_DIVISOR,
               fraction.numerator,
               fraction.denominator);
      }

      return multiply(fraction.reciprocal());
   }

   /**
     * Adds or subtracts another fraction, returning the result in reduced
     * form.
     * @param fraction the second fraction
     * @param ad whether the second fraction should be added or
     * subtracted
     * @return the resulting fraction
     */
   private Fraction addOrSubtract(final Fraction fraction,
         final boolean ad) {
      if (fraction == null) {
         throw new NullArgumentException(
               ErrorMessages2.NULL_FRACTION);
      }
      // zero is identity for addition.
      if (numerator == 0) {
         return ad ? fraction : fraction.negate();
      }
      if (fraction.numerator == 0) {
         return this;
      }

      final int d1 = ArrayChecks.gcd(denominator,
            fraction.denominator);
      if (d1 == 1) {

         // result numerator
         final int uvp = ArrayChecks.multiplyChecked(numerator,
               fraction.denominator);
         final int upv = ArrayChecks.multiplyChecked(fraction.numerator,
               denominator);
         return new Fraction(ad ? ArrayChecks.addChecked(uvp, upv)
               : ArrayChecks.subtractChecked(uvp, upv),
               ArrayChecks.multiplyChecked(denominator,
                     fraction.denominator));
      }

      // the intermediate numerator may not fit in an int, so use BigInteger
      BigInteger uvp = BigInteger.valueOf(numerator).multiply(
            BigInteger.valueOf(fraction.denominator / d1));
      BigInteger upv = BigInteger.valueOf(fraction.numerator).multiply(
            BigInteger.valueOf(denominator / d1));
      BigInteger t = ad ? uvp.add(upv) : uvp.subtract(upv);

      final int tmodd1 = t.mod(BigInteger.valueOf(d1)).intValue();
      final int d2 = (tmodd1 == 0) ? d1
            : ArrayChecks.gcd(tmodd1, d1);

      final BigInteger w = t.divide(BigInteger.valueOf(d2));
      if (w.bitLength() > 31) {
         throw ExceptionFactory.createArithmetic(
               ErrorMessages2.NUMERATOR_OVERFLOW,
               w);
      }
      return new Fraction(w.intValue(),
            ArrayChecks.multiplyChecked(denominator / d1,
                  fraction.denominator / d2));
   }

}
