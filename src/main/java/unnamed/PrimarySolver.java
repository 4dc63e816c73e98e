/*
 * Keeps b as the best estimate and c on the other side of the sign change, so a root stays
 * bracketed between them; a holds the previous b. Each pass tries an interpolated step and falls
 * back to bisection when that step is poor. It returns b once the half-bracket is within tol or
 * |f(b)| is within accuracy, and throws CodedException3 after maxEval passes.
 */
package unnamed;

/**
 * Brent's method: inverse quadratic interpolation, secant and bisection steps
 * on a bracketing interval.
 */
public class PrimarySolver extends BracketingSolver {

    public PrimarySolver() {
        super(100, 1e-6);
    }

    @Override
    public double solve(int maxEval, DoubleFunction f, double min, double max)
            throws TooManyEvaluationsException, ArityException {
        maxIterations = maxEval;
        reset();
        verifyBracketing(min, max, f);
        double a = min, b = max, fa = f.apply(a), fb = f.apply(b);
        double c = a, fc = fa, d = b - a, e = d;
        for (int i = 0; i < maxIterations; i++) {
            // Swap so that b is always the endpoint with the smaller |f|, the better estimate.
            if (Math.abs(fc) < Math.abs(fb)) {
                a = b; b = c; c = a;
                fa = fb; fb = fc; fc = fa;
            }
            double tol = 2 * relativeAccuracy * Math.abs(b) + absoluteAccuracy;
            double m = 0.5 * (c - b);
            if (Math.abs(m) <= tol || Math.abs(fb) <= accuracy) {
                setStartValue(b, i);
                return b;
            }
            if (Math.abs(e) < tol || Math.abs(fa) <= Math.abs(fb)) {
                d = m;
                e = d;
            } else {
                double s = fb / fa, p, q;
                if (a == c) {
                    p = 2 * m * s;
                    q = 1 - s;
                } else {
                    double r = fb / fc;
                    q = fa / fc;
                    p = s * (2 * m * q * (q - r) - (b - a) * (r - 1));
                    q = (q - 1) * (r - 1) * (s - 1);
                }
                if (p > 0) {
                    q = -q;
                } else {
                    p = -p;
                }
                // Reject the interpolated step if it would land beyond three quarters of the way
                // to c, or if it is not smaller than half the step before last.
                if (2 * p >= 3 * m * q - Math.abs(tol * q) || p >= Math.abs(0.5 * e * q)) {
                    d = m;
                    e = d;
                } else {
                    e = d;
                    d = p / q;
                }
            }
            a = b;
            fa = fb;
            b += Math.abs(d) > tol ? d : (m > 0 ? tol : -tol);
            fb = f.apply(b);
            // If f(b) now has the same sign as f(c), the sign change lies between the old b and
            // the new one, so the old b becomes c.
            if ((fb > 0) == (fc > 0)) {
                c = a;
                fc = fa;
                d = b - a;
                e = d;
            }
        }
        throw new CodedException3(maxIterations);
    }
}
