package unnamed;

import java.math.BigInteger;

/**
 * Utility class that adds pre-calculated powers of two to large integer values.
 */
public final class PowerOfTwoAdder {

    /**
     * Entry {@code i} holds {@code 2^(i - 1)}; entry 0 is unused.
     */
    private static final BigInteger[] powersOfTwo = new BigInteger[33];

    /**
     * Adds {@code 2^(exponent - 1)} to {@code x}.
     *
     * @param x the value to add to.
     * @param exponent the index into the table of powers; values below 1 leave {@code x} unchanged.
     * @return the sum.
     */
    public static BigInteger addPowerOfTwo(BigInteger x, int exponent) {
        if (exponent < 1) return x;

        return x.add(powersOfTwo[exponent]);

    }

    static {
        long p = 1;
        for (int i = 1; i < powersOfTwo.length; i++) {
            powersOfTwo[i] = BigInteger.valueOf(p);
            p = p << 1;
        }
    }

    private PowerOfTwoAdder() {
    }
}
