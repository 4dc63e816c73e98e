/*
 * Checks the grid's sizes and order, then estimates the three derivative grids a bicubic patch
 * needs at every knot. It hands them, with the values, to InterpolatedFunction2D. ∂f/∂x comes from
 * a spline through each column of f, ∂f/∂y from a spline through each row, and the cross
 * derivative from a finite difference over neighbouring knots.
 */
package unnamed;

/**
 * Bicubic spline interpolation on a grid: the partial derivatives at the knots come
 * from natural cubic splines along each axis.
 */
public class BaseInterpolator {

    public InterpolatedFunction2D interpolate(final double[] x, final double[] y, final double[][] f)
        throws LocalizedException2 {
        // An empty axis or an empty value grid is rejected before any lengths are compared.
        if (x.length == 0 || y.length == 0 || f.length == 0) {
            throw new DefaultMessageError();
        }
        // f is indexed f[i][j], with i along x and j along y, so it needs one row per x knot and
        // yLen entries in every row.
        if (x.length != f.length) {
            throw new IndexedMessage(x.length, f.length);
        }
        final int xLen = x.length;
        final int yLen = y.length;
        for (int i = 0; i < xLen; i++) {
            if (f[i].length != yLen) {
                throw new IndexedMessage(f[i].length, yLen);
            }
        }
        // Both axes must be ordered before splines can be built over them.
        ArrayChecks.checkOrder(x);
        ArrayChecks.checkOrder(y);

        final SplineInterpolator spline = new SplineInterpolator();
        final double[][] dFdX = new double[xLen][yLen];
        final double[][] dFdY = new double[xLen][yLen];
        final double[][] d2FdXdY = new double[xLen][yLen];
        // Column j collects the values at fixed y[j]; differentiating its spline gives ∂f/∂x at
        // every x knot.
        for (int j = 0; j < yLen; j++) {
            final double[] column = new double[xLen];
            for (int i = 0; i < xLen; i++) {
                column[i] = f[i][j];
            }
            final DoubleFunction d = spline.build(x, column).derivative();
            for (int i = 0; i < xLen; i++) {
                dFdX[i][j] = d.apply(x[i]);
            }
        }
        // Row i already holds the values at fixed x[i]; its spline over y gives ∂f/∂y at every y
        // knot.
        for (int i = 0; i < xLen; i++) {
            final DoubleFunction d = spline.build(y, f[i]).derivative();
            for (int j = 0; j < yLen; j++) {
                dFdY[i][j] = d.apply(y[j]);
            }
        }
        for (int i = 0; i < xLen; i++) {
            // Neighbours are clamped at the grid edges, so the difference is one-sided there: at i
            // = 0, pI = 0 and nI = 1.
            final int nI = Math.min(i + 1, xLen - 1);
            final int pI = Math.max(i - 1, 0);
            for (int j = 0; j < yLen; j++) {
                final int nJ = Math.min(j + 1, yLen - 1);
                final int pJ = Math.max(j - 1, 0);
                // Four-corner difference over the rectangle the neighbours span, e.g. corners 4,
                // 2, 1, 0 over a box with sides 2 by 2 give (4 − 2 − 1 + 0) / 4 = 0.25.
                d2FdXdY[i][j] = (f[nI][nJ] - f[nI][pJ] - f[pI][nJ] + f[pI][pJ])
                    / ((x[nI] - x[pI]) * (y[nJ] - y[pJ]));
            }
        }
        return new InterpolatedFunction2D(x, y, f, dFdX, dFdY, d2FdXdY);
    }
}
