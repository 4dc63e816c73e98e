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
}
