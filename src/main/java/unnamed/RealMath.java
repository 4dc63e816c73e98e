/*
 * Computes powers by binary exponentiation, about log2 of the exponent multiplications.
 */
package unnamed;

/** Powers with a whole exponent. */
public final class RealMath {

    private RealMath() {
    }

    /** base raised to exp by repeated squaring; a negative exp gives the reciprocal. */
    public static double pow(double base, int exp) {
        // Widened to long so negating Integer.MIN_VALUE can't overflow.
        long e = exp;
        boolean negative = e < 0;
        if (negative) e = -e;
        double result = 1.0;
        double square = base;
        while (e > 0) {
            // For exp 5 (binary 101), result collects base and base^4.
            if ((e & 1) != 0) result *= square;
            square *= square;
            e >>= 1;
        }
        return negative ? 1.0 / result : result;
    }
}
