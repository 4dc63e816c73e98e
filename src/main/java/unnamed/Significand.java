/*
 * Keeps a whole part, fraction bits and a power-of-ten exponent. normalize folds the fraction into
 * a whole number of at most 15 digits, and compareTo orders by exponent first.
 */
package unnamed;

/**
 * A decimal significand in fixed point: the whole part, the fraction bits and the decimal exponent.
 */
public final class Significand {
    private final long wholePart;
    private final int fractionPart;
    private final int decimalExponent;

    public Significand(long wholePart, int fractionPart, int decimalExponent) {
        this.wholePart = wholePart;
        this.fractionPart = fractionPart;
        this.decimalExponent = decimalExponent;
    }

    /** Rounds the fraction into the whole part, keeping at most 15 digits there. */
    public Significand normalize() {
        long whole = fractionPart >= 0x800000 ? wholePart + 1 : wholePart;
        if (whole < 1000000000000000L) {
            return new Significand(whole, 0, decimalExponent);
        }
        // A carry can reach 16 digits: 999999999999999 plus one becomes 10^15, which is stored as
        // 10^14 with the exponent raised by one.
        return new Significand(whole / 10, 0, decimalExponent + 1);
    }

    public int compareTo(Significand other) {
        int cmp = decimalExponent - other.decimalExponent;
        if (cmp != 0) {
            return cmp;
        }
        if (wholePart != other.wholePart) {
            return wholePart > other.wholePart ? 1 : -1;
        }
        return fractionPart - other.fractionPart;
    }
}
