/*
 * Validates a grid, fits a polynomial along x for each column and evaluates it at the grid points,
 * then fits along y for each row of those values and evaluates again. The twice-smoothed grid
 * goes, with the original x and y, to the base interpolator.
 */
package unnamed;

/**
 * Smooths the sample grid by fitting a polynomial along each axis before
 * handing the smoothed values to the base interpolator.
 */
public class SplineInterpolator2D extends BaseInterpolator {
    @Override
    public InterpolatedFunction2D interpolate(final double[] x, final double[] y,
            final double[][] f)
        throws LocalizedException2 {

        // Empty x, y or f are rejected; f must then have one row per x value and one entry per y
        // value in each row.
        if (x.length == 0 || y.length == 0 || f.length == 0) {
            throw new DefaultMessageError();
        }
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

        ArrayChecks.checkOrder(x);
        ArrayChecks.checkOrder(y);

        final double[][] tmp = new double[xLen][yLen];

        // First interpolation step is along the columns.
        final Polynomial[] xSplines = new Polynomial[yLen];
        for (int j = 0; j < yLen; j++) {
            // The same fitter serves every column, so it is reset before each column's samples are
            // added.
            rowFitter.reset();

            // Prepare interpolation.
            for (int i = 0; i < xLen; i++) {
                rowFitter.addSample(1, x[i], f[i][j]);
            }
            xSplines[j] = rowFitter.solve();
        }
        for (int j = 0; j < yLen; j++) {
            final Polynomial spl = xSplines[j];
            for (int i = 0; i < xLen; i++) {
                // Only grid points are evaluated, so tmp keeps f's shape with each column replaced
                // by its fitted values.
                tmp[i][j] = spl.apply(x[i]);
            }
        }
        // Second interpolation step is along the rows.
        final Polynomial[] ySplines = new Polynomial[xLen];
        for (int i = 0; i < xLen; i++) {
            columnFitter.reset();

            // Prepare interpolation.
            for (int j = 0; j < yLen; j++) {
                columnFitter.addSample(1, y[j], tmp[i][j]);
            }
            ySplines[i] = columnFitter.solve();
        }

        final double[][] result = new double[xLen][yLen];
        for (int i = 0; i < xLen; i++) {
            final Polynomial spl = ySplines[i];
            for (int j = 0; j < yLen; j++) {
                result[i][j] = spl.apply(y[j]);
            }
        }

        // The base interpolator receives the original coordinates with smoothed values instead of
        // the raw f.
        return super.interpolate(x, y, result);
    }

    /**
     * Shared by every call on this instance, so each fit depends on the reset before it.
     */
    private final CurveFitter rowFitter;
    private final CurveFitter columnFitter;

    /**
     * xDegree goes to the fitter used along x and yDegree to the one along y; the no-argument
     * constructor uses 3 for both.
     */
    public SplineInterpolator2D(int xDegree, int yDegree) {
        rowFitter    = new CurveFitter(xDegree, new FitOptions(false));
        columnFitter = new CurveFitter(yDegree, new FitOptions(false));
    }

    public SplineInterpolator2D(int degree) {
        this(degree, degree);
    }

    public SplineInterpolator2D() {
        this(3);
    }
}
