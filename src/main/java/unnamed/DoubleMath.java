package unnamed;

/**
 * Arithmetic of the formula functions.
 */
public final class DoubleMath {

    public static double power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    private DoubleMath() {
    }
}
