/*
 * Builds for each power index 0..349 a pair of factors that scale a fixed-point number by 10^index
 * and 10^-index, each built once and then cached.
 */
package unnamed;

import java.math.BigInteger;

/**
 * A power of ten as a big-integer multiplier and a binary shift, for multiplying (pos)
 * and dividing (neg) a fixed point number.
 */
public final class ScaleFactor {
    private static final BigInteger FIVE = BigInteger.valueOf(5);
    private static final ScaleFactor[] CACHE = new ScaleFactor[350];

    public final BigInteger posMultiplier;
    public final int posExponent;
    public final BigInteger negMultiplier;
    public final int negExponent;

    private ScaleFactor(int index) {
        BigInteger fivePow = FIVE.pow(index);
        int fiveBits = fivePow.bitLength();
        // inverse is 2^(80 + bits) / 5^index, so negMultiplier * 2^negExponent comes to 10^-index;
        // at index 1 that is 2^82 / 5 times 2^-83, about 0.1.
        BigInteger inverse = BigInteger.ONE.shiftLeft(80 + fiveBits).divide(fivePow);
        int adjust = inverse.bitLength() - 80;
        negMultiplier = inverse.shiftRight(adjust);
        negExponent = -(fiveBits - adjust + index + 80);
        // The power of five is cut to 68 bits and the shift moves into the exponent: 5^30 has 70
        // bits, so shift is 2 and posMultiplier * 2^posExponent comes to 10^30.
        int shift = fivePow.bitLength() - 68;
        posMultiplier = shift > 0 ? fivePow.shiftRight(shift) : fivePow;
        posExponent = shift > 0 ? index + shift : index;
    }

    public static ScaleFactor forValue(int index) {
        // An index outside 0..349 throws ArrayIndexOutOfBoundsException.
        ScaleFactor factor = CACHE[index];
        if (factor == null) {
            factor = new ScaleFactor(index);
            CACHE[index] = factor;
        }
        return factor;
    }
}
