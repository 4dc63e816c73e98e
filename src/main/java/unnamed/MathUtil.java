/*
 * Holds one static function, the inverse of the logistic sigmoid.
 */
package unnamed;

// Math functions of the numeric code
public class MathUtil {

    // the logit ln(x / (1 - x)): 0 at 0.5, odd about it, slope 4 there
    public static double compute(double x) {
        return Math.log(x / (1 - x));
    }
}
