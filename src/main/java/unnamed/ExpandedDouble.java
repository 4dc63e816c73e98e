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
}
