/*
 * Holds an int numerator and denominator as a Number without ever reducing them, so equality and
 * hashing compare the raw pair while the numeric conversions divide in floating point. A static
 * helper also XOR-unscrambles a string.
 */
package unnamed;

import java.io.Serializable;

public class Fraction2 extends Number implements Serializable {

    @Override
    public String toString() {
        // The separator between the two parts comes from StringCodec.decode rather than a literal.
        return numerator + StringCodec.decode((Object) "") + denominator;
    }

    /**
     * Each part is multiplied by its own factor with no reduction and silent int overflow, so
     * scale(2, 2) changes the pair, and with it equals, but not the value.
     */
    public void scale(int f, int d) {
        numerator *= f;
        denominator *= d;
    }

    @Override
    public double doubleValue() {
        // Casting the numerator first makes this a floating division, so a zero denominator gives
        // an infinity or NaN instead of throwing ArithmeticException.
        return (double) numerator / denominator;
    }

    public Fraction2(int nrt, int dom) {
        numerator = nrt;
        denominator = dom;
    }

    public final int getDenominator() {
        return denominator;
    }

    private int denominator;

    /**
     * Each character is XORed with one of two constants, starting at the last character and
     * alternating backwards, so the parity of the length decides which constant the first
     * character gets; non-String input fails the cast.
     */
    public static String unscrambleText(Object input) {
        int smear = (2 ^ 5) << 3;
        String scrambled = (String) input;
        input = scrambled;
        int length = scrambled.length();
        char[] plain = new char[length];
        int noise1 = (3 ^ 5) << 4;
        int noise2 = 5 << 4 ^ (2 ^ 5);
        int start = length - 1;
        // Characters are decoded from the end, alternating between the two keys
        for (; start >= 0; ) {
            int i = start;
            plain[i] = (char) (((String) input).charAt(i) ^ noise1);
            start--;
            if (start < 0) {
                break;
            }
            int j = start;
            plain[j] = (char) (((String) input).charAt(j) ^ noise2);
            start--;
        }
        return new String(plain);
    }

    public final int getNumerator() {
        return numerator;
    }

    public boolean isInteger() {
        // Example: 6/3 and 0/0 count as integers but 5/0 does not; the zero test keeps % from
        // throwing.
        return (denominator == 1
                || (denominator != 0 && numerator % denominator == 0)
                || (denominator == 0 && numerator == 0));
    }

    @Override
    public float floatValue() {
        return (float) numerator / denominator;
    }

    public Fraction2 reciprocal() {
        // The parts are swapped with no zero check, so 0/5 becomes 5/0.
        return new Fraction2(denominator, numerator);
    }

    @Override
    public final long longValue() {
        return (long) doubleValue();
    }

    @Override
    public final byte byteValue() {
        return (byte) doubleValue();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Fraction2)) {
            return false;
        }
        Fraction2 x = (Fraction2) o;
        // Raw comparison, so 1/2 and 2/4 are unequal; hashCode mixes the same two fields to stay
        // consistent.
        return numerator == x.numerator && denominator == x.denominator;
    }

    @Override
    public final int intValue() {
        // Rounds half up by adding 0.5 before truncating toward zero: 7/2 gives 3.5 + 0.5 = 4, but
        // -7/2 gives -3.0, so -3. The other integral conversions truncate without rounding.
        return (int) (doubleValue() + 0.5);
    }

    @Override
    public int hashCode() {
        int hash = 5;
        hash = 89 * hash + numerator;
        hash = 89 * hash + denominator;
        return hash;
    }

    private int numerator;
    private static final long serialVersionUID = 3088068438676854749L;

    @Override
    public final short shortValue() {
        return (short) doubleValue();
    }
}
