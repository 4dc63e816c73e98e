/*
 * Static helpers: an alternating two-key character XOR, and error-function values computed from
 * the regularized gamma functions with tolerance 1e-15 and at most 10000 iterations.
 */
package unnamed;

public class TailProbability {

    public static String decrypt(Object obj) {
        int spareKey = (2 ^ 5) << 4 ^ 4 << 1;
        String s = (String) obj;
        int len = s.length();
        char c2[] = new char[len];
        int altKey = 2 << 3;
        int i = len - 1;
        int key = (3 ^ 5) << 4 ^ (2 << 2 ^ 3);
        // walk backwards, alternating the two keys
        while (i >= 0) {
            c2[i] = (char) (s.charAt(i) ^ key);
            i--;
            if (i < 0) {
                break;
            }
            c2[i] = (char) (s.charAt(i) ^ altKey);
            i--;
        }
        return new String(c2);
    }

    public static double inverseTail(double x) throws LocalizedException2 {
        if (MathUtils.abs(x) > 40) {
            return x > 0 ? 1 : -1;
        }

        // P(1/2, x²) equals erf(|x|); negating it for x < 0 gives erf(x), and for |x| > 40 the
        // value is taken as ±1.
        double ret = Gamma2.regularizedGammaP(0.5, x * x, 1.0e-15, 10000);
        if (x < 0) {
            ret = -ret;
        }

        return ret;
    }

    public static double tail(double x) throws LocalizedException2 {
        if (MathUtils.abs(x) > 40) {
            return x > 0 ? 0 : 2;
        }

        // Q(1/2, x²) equals erfc(|x|); for x < 0, 2 - erfc(|x|) equals erfc(x), which is why very
        // negative inputs return 2.
        double ret = Gamma2.regularizedGammaQ(0.5, x * x, 1.0e-15, 10000);

        return x < 0 ? 2 - ret : ret;
    }

    /**
     * Private constructor to prevent instantiation.
     */
    private TailProbability() {
    }
}
