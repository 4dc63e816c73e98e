/*
 * Holds a number as a BigInteger mantissa times a binary exponent, which callers scale, normalize
 * and convert. shiftBy and multiplyBy change both fields in place and trim the mantissa in 32-bit
 * steps. normalize cuts the mantissa toward 64 bits. The two range checks compare the mantissa
 * against constants aligned to its bit length.
 */
package unnamed;

import java.math.BigInteger;

public final class FixedPointNumber {
    private static final BigInteger UPPER_LIMIT = new BigInteger(
                TagValue.decipherText(""), 16);
    private static final BigInteger HALF_LIMIT = new BigInteger(
    ArrayIterator.decodeString(""), 16);
    private static final int BITS_WIDE = 0x48;
    private static final int BITS_NARROW = 0x40;
    private int exponent;
    private BigInteger mantissa;

    public boolean isBelowHalf()
    {
        // Shifting the constant by bitLength minus 64 lines it up with the mantissa's top bits; a
        // negative shift becomes a right shift.
        int shift = mantissa.bitLength() - 64;
        return mantissa.compareTo(HALF_LIMIT.shiftLeft(shift)) < 0;
    }

    public FixedPointNumber copy() {
        return new FixedPointNumber(mantissa, exponent);
    }

    public ExpandedDouble toPoint() {
        return new ExpandedDouble(mantissa, exponent);
    }

    public void shiftBy(int value) {
        // A zero or positive value takes the pos fields; only a negative one takes the neg fields.
        ScaleFactor factor = ScaleFactor.forValue(Math.abs(value));
        if (value < 0) {
            multiplyBy(factor.negMultiplier, factor.negExponent);
        } else {
            multiplyBy(factor.posMultiplier, factor.posExponent);
        }
    }

    public boolean isAboveHalf() {
        int shift = mantissa.bitLength() - 64;
        return mantissa.compareTo(UPPER_LIMIT.shiftLeft(shift)) > 0;
    }

    public FixedPointNumber(final BigInteger mantissa, final int exponent) {
        this.mantissa = mantissa;
        this.exponent = exponent;
    }

    public Significand toFixedPoint(final int sign) {
        int shift = exponent - 39;
        int low = mantissa.intValue() << shift & 0xffff80;
        long high = mantissa.shiftRight(64 - exponent - 1).longValue();
        return new Significand(high, low, sign);
    }

    private void multiplyBy(final BigInteger multiplier, final int exp) {
        mantissa = mantissa.multiply(multiplier);
        exponent += exp;
        // Subtraction binds before the mask, so the excess over 72 bits is rounded down to a
        // multiple of 32: 140 bits gives 64, leaving 76.
        int shift = mantissa.bitLength() - BITS_WIDE & ~31;
        if (shift > 0) {
            mantissa = mantissa.shiftRight(shift);
            exponent += shift;
        }
    }

    public void normalize() {
        int length = mantissa.bitLength();
        int shift = length - BITS_NARROW;
        if (shift == 0)
            return;
        else if (shift < 0)
            throw new IllegalStateException(TagValue.decipherText(""));
        exponent += shift;
        if (shift > 32) {
            // With length 140, shift 76 gives drop 64, so the mantissa keeps 76 bits and only 12
            // remain to remove after the add below.
            int drop = shift - 1 & 0xffffe0;
            mantissa = mantissa.shiftRight(drop);
            shift -= drop;
            length -= drop;
        }
        if (shift < 1)
            throw new IllegalStateException();

        mantissa = PowerOfTwoAdder.addPowerOfTwo(mantissa, shift);
        // If the add carried into a new top bit, one more bit is dropped and exponent rises to
        // match.
        if (mantissa.bitLength() > length) {
            shift++;
            exponent++;
        }
        mantissa = mantissa.shiftRight(shift);
    }

    public int getExponent()
    {
        return exponent + mantissa.bitLength() - BITS_NARROW;
    }

}
