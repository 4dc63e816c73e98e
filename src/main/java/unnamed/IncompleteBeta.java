/*
 * Computes the regularized incomplete beta function of x for shape parameters a and b. It divides
 * a prefactor built in log space by a continued fraction, evaluated to a relative tolerance of
 * 1e-14. The anonymous ContinuedFraction captures a and b and supplies the terms; the class has no
 * instances.
 */
package unnamed;

public class IncompleteBeta {
    private static final double EPSILON = 1e-14;

    public static double regularized(double x, final double a, final double b) throws LocalizedException2 {
        // Any NaN argument, an x outside [0, 1], or a non-positive a or b gives NaN rather than an
        // exception.
        if (Double.isNaN(x) || Double.isNaN(a) || Double.isNaN(b) || x < 0 || x > 1 || a <= 0.0 || b <= 0.0) {
            return Double.NaN;
        }
        // Above (a+1)/(a+b+2) the symmetry I_x(a,b) = 1 - I_(1-x)(b,a) is used, and the swapped
        // call lands below its own point, so this recurses at most once. Example: a = b = 1 and x
        // = 0.9 give 0.9 > 0.5, so the result is 1 minus the value at 0.1.
        if (x > (a + 1.0) / (a + b + 2.0)) {
            return 1.0 - regularized(1.0 - x, b, a);
        }
        ContinuedFraction fraction = new ContinuedFraction() {
            @Override
            public double partialNumerator(int n, double x) {
                return 1.0;
            }

            @Override
            public double partialDenominator(int n, double x) {
                // Even n = 2m gives m(b-m)x / ((a+2m-1)(a+2m)); odd n = 2m+1 gives the negated
                // (a+m)(a+b+m)x / ((a+2m)(a+2m+1)).
                if (n % 2 == 0) {
                    double m = n / 2.0;
                    return (m * (b - m) * x) / ((a + (2 * m) - 1) * (a + (2 * m)));
                }
                double m = (n - 1.0) / 2.0;
                return -((a + m) * (a + b + m) * x) / ((a + (2 * m)) * (a + (2 * m) + 1.0));
            }
        };
        double logBeta = Gamma2.logGamma(a) + Gamma2.logGamma(b) - Gamma2.logGamma(a + b);
        // The prefactor x^a (1-x)^b / (a B(a,b)) is formed as one exponent, so large a or b do not
        // overflow early, and log1p keeps log(1-x) accurate for small x. Example: a = b = 1 and x
        // = 0.1 give exp(log 0.1 + log 0.9) = 0.09.
        return MathUtils.exp((a * MathUtils.log(x)) + (b * MathUtils.log1p(-x)) - MathUtils.log(a) - logBeta)
                / fraction.evaluate(x, EPSILON);
    }

    private IncompleteBeta() {
    }
}
