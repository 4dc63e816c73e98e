// Fast Fourier transform of real samples; its string methods are stand-ins for a hidden-string decoder.
package unnamed;

public class ErrorTable {
    /**
     * Returns the argument cast to String; non-String arguments throw ClassCastException.
     */
    public static String get(Object s) {
        return (String) s;
    }

    /**
     * Same cast as get.
     */
    public static String decodeText(Object s) {
        return (String) s;
    }

    /**
     * A power of two has a single set bit, so clearing the lowest one with n & (n − 1) leaves 0: 8
     * & 7 = 0, but 12 & 11 = 8. The n > 0 check rejects 0.
     */
    public static boolean isPowerOfTwo(long n) {
        return n > 0 && (n & (n - 1)) == 0;
    }

    /**
     * Zero length also fails, since isPowerOfTwo(0) is false.
     */
    public static void validateLength(double[] data) throws IllegalArgumentException {
        if (!isPowerOfTwo(data.length)) {
            throw ExceptionFactory.create(ErrorMessages2.NOT_POWER_OF_TWO, data.length);
        }
    }

    public static double[] sample(DoubleFunction f, double min, double max, int n) throws TooManyEvaluationsException {
        if (min >= max) {
            throw ExceptionFactory.create(ErrorMessages2.INVALID_INTERVAL, min, max);
        }
        if (n <= 0) {
            throw ExceptionFactory.create(ErrorMessages2.NOT_POSITIVE_SAMPLE_SIZE, n);
        }
        double[] s = new double[n];
        // The samples cover [min, max) and leave out max: min 0, max 1 and n 4 give 0, 0.25, 0.5
        // and 0.75.
        double h = (max - min) / n;
        for (int i = 0; i < n; i++) {
            s[i] = f.apply(min + i * h);
        }
        return s;
    }

    /**
     * Scales in place and returns the same array, not a copy.
     */
    public static double[] scale(double[] f, double d) {
        for (int i = 0; i < f.length; i++) {
            f[i] *= d;
        }
        return f;
    }

    /** Forward transform: y[k] = sum of x[j] * exp(-2 pi i j k / n). */
    public Complex[] transform(double[] f) throws IllegalArgumentException {
        validateLength(f);
        int n = f.length;
        // Cloned so the caller's array stays untouched; the imaginary parts start at zero because
        // the input is real.
        double[] re = f.clone();
        double[] im = new double[n];
        // Bit-reversal permutation: j tracks i with its bits reversed, built by a carry that runs
        // from the top bit down, so for n = 8 index 1 (001) trades places with 4 (100). The i < j
        // check swaps each pair only once.
        for (int i = 1, j = 0; i < n; i++) {
            int bit = n >> 1;
            for (; (j & bit) != 0; bit >>= 1) {
                j ^= bit;
            }
            j |= bit;
            if (i < j) {
                double t = re[i];
                re[i] = re[j];
                re[j] = t;
            }
        }
        // Radix-2 butterflies, with the block length doubling from 2 up to n; each step turns a[k]
        // and the twiddled b[k] into their sum and their difference.
        for (int len = 2; len <= n; len <<= 1) {
            double angle = -2 * Math.PI / len;
            for (int start = 0; start < n; start += len) {
                for (int k = 0; k < len / 2; k++) {
                    double wr = Math.cos(angle * k);
                    double wi = Math.sin(angle * k);
                    int a = start + k;
                    int b = a + len / 2;
                    double xr = re[b] * wr - im[b] * wi;
                    double xi = re[b] * wi + im[b] * wr;
                    re[b] = re[a] - xr;
                    im[b] = im[a] - xi;
                    re[a] += xr;
                    im[a] += xi;
                }
            }
        }
        Complex[] y = new Complex[n];
        for (int i = 0; i < n; i++) {
            y[i] = new Complex(re[i], im[i]);
        }
        return y;
    }

    /**
     * Same cast as get.
     */
    public static String decode(Object s) {
        return (String) s;
    }

    /**
     * Same cast as get.
     */
    public static String decodeString(Object s) {
        return (String) s;
    }
}
