/*
 * Static wrappers over Math.pow and plain double division; the private constructor leaves the
 * class with no instances.
 */
package unnamed;

/**
 * Arithmetic of the formula functions.
 */
public final class DoubleMath {

    public static double power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    /**
     * Division by zero throws nothing: divide(1, 0) is Infinity and divide(0, 0) is NaN.
     */
    public static double divide(double dividend, double divisor) {
        return dividend / divisor;
    }

    private DoubleMath() {
    }
}
