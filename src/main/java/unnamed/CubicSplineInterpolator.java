/*
 * Builds a natural cubic spline through n + 1 equally spaced values. A forward sweep and back
 * substitution solve for the slope at each knot, and each segment then becomes a cubic in t from 0
 * to 1.
 */
package unnamed;

/**
 * Natural cubic spline through equally spaced values.
 */
public final class CubicSplineInterpolator {
    private CubicSplineInterpolator() {
    }

    /**
     * @param n number of segments
     * @param values the n + 1 values to pass through
     * @return one polynomial for each segment, evaluated for t in [0, 1]
     */
    public static CubicPolynomial[] splineCoefficients(int n, float[] values) {
        // Fewer than one segment gives an empty array; values must hold at least n + 1 entries.
        if (n < 1) {
            return new CubicPolynomial[0];
        }
        // solve the tridiagonal system for the derivatives at the knots
        float[] gamma = new float[n + 1];
        float[] delta = new float[n + 1];
        float[] slope = new float[n + 1];
        // The tridiagonal rows are 2,1 at the ends and 1,4,1 inside; gamma holds the reciprocal
        // pivots left after elimination.
        gamma[0] = 0.5f;
        for (int i = 1; i < n; i++) {
            gamma[i] = 1f / (4f - gamma[i - 1]);
        }
        gamma[n] = 1f / (2f - gamma[n - 1]);
        delta[0] = 3f * (values[1] - values[0]) * gamma[0];
        for (int i = 1; i < n; i++) {
            delta[i] = (3f * (values[i + 1] - values[i - 1]) - delta[i - 1]) * gamma[i];
        }
        delta[n] = (3f * (values[n] - values[n - 1]) - delta[n - 1]) * gamma[n];
        // Back substitution runs from the last knot down; for values 0, 1, 2 every slope comes out
        // 1, so each segment is values[i] + t.
        slope[n] = delta[n];
        for (int i = n - 1; i >= 0; i--) {
            slope[i] = delta[i] - gamma[i] * slope[i + 1];
        }
        CubicPolynomial[] curves = new CubicPolynomial[n];
        for (int i = 0; i < n; i++) {
            float step = values[i + 1] - values[i];
            // These coefficients make the cubic hit values[i] at t=0 and values[i+1] at t=1, with
            // slope[i] and slope[i+1] as its slopes there.
            curves[i] = new CubicPolynomial(values[i], slope[i],
                    3f * step - 2f * slope[i] - slope[i + 1],
                    -2f * step + slope[i] + slope[i + 1]);
        }
        return curves;
    }
}
