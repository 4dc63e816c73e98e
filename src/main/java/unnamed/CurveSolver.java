/*
 * Computes, at each point of a series, a weighted straight-line fit over a fixed-size window of
 * its nearest neighbours and evaluates that fit at the point. The window-sliding logic assumes
 * xval ascending. solve keeps all of its working state in local arrays, so the fields only set the
 * window fraction, the number of reweighting passes and the tolerance below which a spread or
 * median counts as zero. Each pass after the first reweights every point by a bisquare of its
 * residual from the pass before.
 */
package unnamed;

import java.util.Arrays;

// Smooths a series by local linear regression (LOESS): each point is fitted from its nearest
// neighbours, weighted by distance and, over the robustness passes, by the size of their residuals
public class CurveSolver {
    private final double bandwidth;
    private final int robustnessIters;
    private final double accuracy;

    /**
     * bandwidth must lie in (0, 1]; robustnessIters and accuracy are taken without checks.
     */
    public CurveSolver(double bandwidth, int robustnessIters, double accuracy) throws LocalizedException2 {
        if (bandwidth <= 0 || bandwidth > 1) {
            throw new LocalizedException2(ErrorMessages2.OUT_OF_RANGE, bandwidth, 0, 1);
        }
        this.bandwidth = bandwidth;
        this.robustnessIters = robustnessIters;
        this.accuracy = accuracy;
    }

    /**
     * Returns a new array, and a series of fewer than three points comes back as a copy. Example:
     * bandwidth 0.3 with n = 10 gives a 3-point window, while n = 5 gives 1 point and is rejected.
     */
    public double[] solve(double[] xval, double[] yval) throws LocalizedException2 {
        int n = xval.length;
        if (n != yval.length) {
            throw new LocalizedException2(ErrorMessages2.DIMENSION_MISMATCH, n, yval.length);
        }
        if (n < 3) {
            return yval.clone();
        }
        // The cast truncates, so 0.25 * 10 gives 2, not 2.5.
        int bandwidthInPoints = (int) (bandwidth * n);
        if (bandwidthInPoints < 2) {
            throw new LocalizedException2(ErrorMessages2.INSUFFICIENT_DIMENSION, bandwidthInPoints, 2);
        }
        double[] res = new double[n];
        double[] residuals = new double[n];
        double[] sortedResiduals = new double[n];
        double[] robustnessWeights = new double[n];
        Arrays.fill(robustnessWeights, 1);
        // Pass 0 uses unit robustness weights, and the fits of the last pass run are the ones
        // returned.
        for (int iter = 0; iter <= robustnessIters; iter++) {
            int left = 0;
            int right = bandwidthInPoints - 1;
            for (int i = 0; i < n; i++) {
                double x = xval[i];
                // slide the window while its right neighbour is nearer than its left edge
                while (right < n - 1 && xval[right + 1] - x < x - xval[left]) {
                    left++;
                    right++;
                }
                // edge is the window end farthest from x. Scaling by its distance gives that point
                // a tricube argument of 1, so its weight is 0.
                int edge = (x - xval[left] > xval[right] - x) ? left : right;
                double denom = Math.abs(1.0 / (xval[edge] - x));
                double sumWeights = 0, sumX = 0, sumXSquared = 0, sumY = 0, sumXY = 0;
                for (int k = left; k <= right; k++) {
                    double xk = xval[k];
                    double w = tricube(Math.abs(xk - x) * denom) * robustnessWeights[k];
                    double xkw = xk * w;
                    sumWeights += w;
                    sumX += xkw;
                    sumXSquared += xk * xkw;
                    sumY += yval[k] * w;
                    sumXY += yval[k] * xkw;
                }
                double meanX = sumX / sumWeights;
                double meanY = sumY / sumWeights;
                double varX = sumXSquared / sumWeights - meanX * meanX;
                // A weighted x spread below accuracy zeroes the slope, which leaves the weighted
                // mean of y as the fit.
                double beta = Math.sqrt(Math.abs(varX)) < accuracy ? 0 : (sumXY / sumWeights - meanX * meanY) / varX;
                res[i] = meanY + beta * (x - meanX);
                residuals[i] = Math.abs(yval[i] - res[i]);
            }
            // The final pass stops before computing weights it would never use.
            if (iter == robustnessIters) {
                break;
            }
            System.arraycopy(residuals, 0, sortedResiduals, 0, n);
            Arrays.sort(sortedResiduals);
            // n / 2 picks the upper middle for even n. A near-zero median ends early because the
            // weights below divide by it.
            double medianResidual = sortedResiduals[n / 2];
            if (Math.abs(medianResidual) < accuracy) {
                break;
            }
            for (int i = 0; i < n; i++) {
                double arg = residuals[i] / (6 * medianResidual);
                double w = 1 - arg * arg;
                // A residual of six medians or more gets weight 0. Example: median 1 and residual
                // 3 give arg 0.5 and weight 0.75² = 0.5625.
                robustnessWeights[i] = arg >= 1 ? 0 : w * w;
            }
        }
        return res;
    }

    /**
     * Returns (1 − |x|³)³ inside the unit interval and 0 outside it; for example, 0.5 gives 0.875³
     * ≈ 0.67.
     */
    private static double tricube(double x) {
        double absX = Math.abs(x);
        if (absX >= 1.0) {
            return 0.0;
        }
        double tmp = 1 - absX * absX * absX;
        return tmp * tmp * tmp;
    }
}
