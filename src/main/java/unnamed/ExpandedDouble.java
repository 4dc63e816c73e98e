/*
 * fromBits unpacks a double's fraction into a 64-bit BigInteger significand. toDecimal rescales it
 * by a power of ten through FixedPointNumber until the exponent lands in the accepted window, then
 * returns the normalized decimal form with that power.
 */
package unnamed;

import java.math.BigInteger;

/**
 * A double as its significand bits and binary exponent.
 */
public final class ExpandedDouble {
    private final BigInteger significand;
    private final int binaryExponent;

    public ExpandedDouble(BigInteger significand, int binaryExponent) {
        this.significand = significand;
        this.binaryExponent = binaryExponent;
    }

    /** The 52 fraction bits with the implied leading one, shifted to the top of 64 bits. */
    public static ExpandedDouble fromBits(long rawBits, int binaryExponent) {
        // & binds before |, so the sign and exponent bits are masked off before bit 52 is set; the
        // shift by 11 then moves that bit to bit 63.
        BigInteger fraction = BigInteger.valueOf(rawBits & 0x000FFFFFFFFFFFFFL | 1L << 52).shiftLeft(11);
        return new ExpandedDouble(fraction, binaryExponent);
    }

    /** The same value as a decimal significand with a power of ten. */
    public Significand toDecimal() {
        int pow10 = 0;
        if (binaryExponent > 49 || binaryExponent < 46) {
            // 14.5 - binaryExponent * log10(2), in ints shifted left by 20
            int x = (29 << 19) - binaryExponent * 315653 + (1 << 19);
            pow10 = -(x >> 20);
        }
        FixedPointNumber number = new FixedPointNumber(significand, binaryExponent);
        if (pow10 != 0) {
            number.shiftBy(-pow10);
        }
        // Only exponents 44 to 50 pass, and any other throws IllegalStateException. Case 46 falls
        // through to 44 and 45 unless isAboveHalf, and case 49 falls through to 50 unless
        // isBelowHalf; each shift is paired with an opposite step of pow10.
        switch (number.getExponent()) {
            case 46:
                if (number.isAboveHalf()) {
                    break;
                }
            case 44:
            case 45:
                number.shiftBy(1);
                pow10--;
                break;
            case 47:
            case 48:
                break;
            case 49:
                if (number.isBelowHalf()) {
                    break;
                }
            case 50:
                number.shiftBy(-1);
                pow10++;
                break;
            default:
                throw new IllegalStateException();
        }
        number.normalize();
        return number.toFixedPoint(pow10);
    }
}
