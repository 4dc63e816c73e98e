/*
 * Reads a bit field from a double's raw bits.
 */
package unnamed;

/**
 * The parts of a double's IEEE 754 bits.
 */
public final class DoubleExponents {
    private static final long EXPONENT_MASK = 0x7FF0000000000000L;

    private DoubleExponents() {
    }

    /** The 11 exponent bits, still biased by 1023. */
    public static int getBiasedExponent(long rawBits) {
        // 1.0, with bits 0x3FF0000000000000, gives 1023, and 2.0 gives 1024.
        return (int) ((rawBits & EXPONENT_MASK) >> 52);
    }
}
