/*
 * Immutable exact fraction normalised on construction. Dividing by the gcd reduces it, and
 * negating the gcd when the denominator is negative moves the sign to the numerator. For example,
 * 4/−6 has gcd 2, negated to −2, giving −2/3. A zero denominator throws ArithmeticException.
 */
package unnamed;

import java.math.BigInteger;

/**
 * A fraction of two big integers, kept in lowest terms with a positive denominator.
 */
public class BigRatio {
    private final BigInteger numerator;
    private final BigInteger denominator;

    public BigRatio(BigInteger num) {
        this(num, BigInteger.ONE);
    }

    public BigRatio(BigInteger num, BigInteger den) {
        if (BigInteger.ZERO.equals(den)) {
            throw new ArithmeticException();
        }
        BigInteger gcd = num.gcd(den);
        if (den.signum() < 0) {
            gcd = gcd.negate();
        }
        // Because the denominator is non-zero, the gcd is never zero here, e.g. 0/−5 has gcd 5,
        // negated to −5, giving 0/1.
        if (gcd.signum() != 0) {
            num = num.divide(gcd);
            den = den.divide(gcd);
        }
        this.numerator = num;
        this.denominator = den;
    }

    public BigInteger getNumerator() {
        return numerator;
    }

    public BigInteger getDenominator() {
        return denominator;
    }
}
