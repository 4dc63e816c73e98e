/*
 * Checks CurveMath's smoothing of a noisy series and three ways of filling an array.
 */
package solvazo;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CurveMathTest {

    @Test
    void deflickerCurveFollowsTheTrendNotTheFlicker() {
        int n = 20;
        int[] rows = new int[n];
        double[] values = new double[n];
        for (int i = 0; i < n; i++) {
            rows[i] = i;
            // A rising trend of 0.5 + 0.01i plus 0.05 whose sign flips on each row: row 4 holds
            // 0.59, and its smoothed value must lie within 0.01 of 0.54.
            values[i] = 0.5 + 0.01 * i + (i % 2 == 0 ? 0.05 : -0.05);
        }
        double[] smooth = CurveMath.solveCurve(n, rows, values, 0.5);
        // The five rows at each end are left unchecked.
        for (int i = 5; i < n - 5; i++) {
            assertEquals(0.5 + 0.01 * i, smooth[i], 0.01);
        }
    }

    @Test
    void fillsKeepEndpointsAndClampTheMean() {
        // The zeros between 0.2 and 0.8 are filled along a straight line, 0.2 apart.
        assertArrayEquals(new double[] {0.2, 0.4, 0.6, 0.8}, CurveMath.fillLinear(new double[] {0.2, 0, 0, 0.8}), 1e-12);
        assertArrayEquals(new double[] {1, 1}, CurveMath.fillWithMeanOffset(new double[] {0.8, 0.9}, 0.5), 1e-12);
        assertArrayEquals(new double[] {0.5, 0.5}, CurveMath.fillWithMean(new double[] {0.2, 0.8}), 1e-12);
    }
}
