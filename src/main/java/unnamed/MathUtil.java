package unnamed;

// Math functions of the numeric code
public class MathUtil {

    // the natural logarithm
    public static double compute(double x) {
        return Math.log(x);
    }
}
