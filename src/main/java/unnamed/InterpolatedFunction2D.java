/*
 * Builds every bicubic patch once, in the constructor. To evaluate, it finds each coordinate's
 * cell, maps the point into that cell's unit square and applies the cell's patch. The knot arrays
 * are cloned, so later changes by the caller do not move the grid. The value and derivative
 * arrays, indexed [x][y], are read only during construction. The cell search assumes the knots
 * increase.
 */
package unnamed;

/**
 * A bicubic spline over a grid: on each cell a bicubic patch that matches the values
 * and the first and cross derivatives at the cell's corners.
 */
public class InterpolatedFunction2D implements BinaryDoubleFunction4 {
    /** The cubic Hermite matrix: polynomial coefficients from p(0), p(1), p'(0), p'(1). */
    private static final double[][] HERMITE = {{1, 0, 0, 0}, {0, 0, 1, 0}, {-3, 3, -2, -1}, {2, -2, 1, 1}};

    private final double[] xval;
    private final double[] yval;
    private final BicubicBasis[][] patches;

    public InterpolatedFunction2D(double[] x, double[] y, double[][] f,
            double[][] dFdX, double[][] dFdY, double[][] d2FdXdY) {
        xval = x.clone();
        yval = y.clone();
        // One patch per cell: n knots on an axis give n - 1 cells.
        patches = new BicubicBasis[x.length - 1][y.length - 1];
        for (int i = 0; i < x.length - 1; i++) {
            // Derivatives are multiplied by the cell width because, in unit coordinates, d/dxN =
            // dx times d/dx; the cross derivative takes dx times dy.
            double dx = x[i + 1] - x[i];
            for (int j = 0; j < y.length - 1; j++) {
                double dy = y[j + 1] - y[j];
                // corner values and derivatives scaled to the unit cell
                double[][] g = {
                    {f[i][j], f[i][j + 1], dFdY[i][j] * dy, dFdY[i][j + 1] * dy},
                    {f[i + 1][j], f[i + 1][j + 1], dFdY[i + 1][j] * dy, dFdY[i + 1][j + 1] * dy},
                    {dFdX[i][j] * dx, dFdX[i][j + 1] * dx, d2FdXdY[i][j] * dx * dy, d2FdXdY[i][j + 1] * dx * dy},
                    {dFdX[i + 1][j] * dx, dFdX[i + 1][j + 1] * dx, d2FdXdY[i + 1][j] * dx * dy, d2FdXdY[i + 1][j + 1] * dx * dy}};
                // coefficients a = H g H^T; BicubicBasis takes a[p][q] (x^p y^q) at p + 4 q
                double[] bases = new double[16];
                for (int p = 0; p < 4; p++) {
                    for (int q = 0; q < 4; q++) {
                        double sum = 0;
                        for (int k = 0; k < 4; k++) {
                            for (int l = 0; l < 4; l++) {
                                // Row p of H times g times row q of H. HERMITE row 0 is (1, 0, 0,
                                // 0), so the constant term is g[0][0] = f[i][j] and the patch
                                // returns the corner value at (0, 0).
                                sum += HERMITE[p][k] * g[k][l] * HERMITE[q][l];
                            }
                        }
                        bases[p + 4 * q] = sum;
                    }
                }
                patches[i][j] = new BicubicBasis(bases);
            }
        }
    }

    public double apply(double x, double y) {
        int i = cell(xval, x);
        int j = cell(yval, y);
        // xN runs from 0 at the cell's left knot to 1 at its right one. Example: knots {0, 2, 4}
        // and x = 3 give cell 1 and xN = 0.5.
        double xN = (x - xval[i]) / (xval[i + 1] - xval[i]);
        double yN = (y - yval[j]) / (yval[j + 1] - yval[j]);
        return patches[i][j].apply(xN, yN);
    }

    private static int cell(double[] knots, double v) {
        // A point outside the knot range raises NumberTriple with the value and both bounds; the
        // end knots themselves count as inside.
        if (v < knots[0] || v > knots[knots.length - 1]) {
            throw new NumberTriple(v, knots[0], knots[knots.length - 1]);
        }
        // Linear scan for the first interior knot above v. Example: knots {0, 1, 2} and v = 1 fail
        // 1 < 1, so v lands in cell 1 at offset 0.
        for (int i = 1; i < knots.length - 1; i++) {
            if (v < knots[i]) {
                return i - 1;
            }
        }
        // Also reached when v equals the last knot, which is then evaluated in the last cell at
        // offset 1.
        return knots.length - 2;
    }
}
