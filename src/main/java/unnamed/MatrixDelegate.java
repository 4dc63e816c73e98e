/*
 * Builds three fixed transforms for a given number of steps and keeps one shared instance per step
 * count. compute turns the first scaled derivative and those of the later steps into a starting
 * Nordsieck vector, and transform shifts that vector one step ahead. computeInto then adds c1
 * times the difference of the first derivatives at the step's two ends. All BigDecimal solving
 * runs once, in the constructor; after that only double matrix products are done.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.HashMap;
import java.util.Map;

/**
 * Transforms of an Adams method between its Nordsieck vector (the scaled derivatives of order 2 and up)
 * and the first scaled derivatives at other steps. Row i of P, (j + 2) * (-(i + 1))^(j + 1), is the
 * Taylor series of the first derivative i + 1 steps back; the coefficients are solved in high
 * precision once per number of steps and kept as doubles.
 */
public final class MatrixDelegate {

    /**
     * Sixty significant digits for every division and subtraction in solve, so rounding stays far
     * below double precision until the results are narrowed.
     */
    private static final MathContext PRECISION = new MathContext(60);
    private static final Map<Integer, MatrixDelegate> CACHE = new HashMap<Integer, MatrixDelegate>();

    private final Matrix2 initialization;
    private final Matrix2 update;
    private final double[] c1;

    public static MatrixDelegate create(final int nSteps) {
        // The lock guards the HashMap; without it, two threads could each build and store an
        // instance for the same step count.
        synchronized (CACHE) {
            MatrixDelegate delegate = CACHE.get(nSteps);
            if (delegate == null) {
                delegate = new MatrixDelegate(nSteps);
                CACHE.put(nSteps, delegate);
            }
            return delegate;
        }
    }

    private MatrixDelegate(final int nSteps) {
        final BigDecimal[][] p = new BigDecimal[nSteps][nSteps];
        final BigDecimal[][] r = new BigDecimal[nSteps][nSteps];
        for (int i = 0; i < nSteps; i++) {
            // aj starts at -(i+1) and gains one factor per column, so p[i][j] =
            // (j+2)·(-(i+1))^(j+1); for i = 1 and j = 1, aj = 4 and p = r = 12.
            final BigDecimal factor = BigDecimal.valueOf(-(i + 1));
            BigDecimal aj = factor;
            for (int j = 0; j < nSteps; j++) {
                p[i][j] = aj.multiply(BigDecimal.valueOf(j + 2));
                r[i][j] = p[i][j].abs();
                aj = aj.multiply(factor);
            }
        }
        // P x = 1 gives c1; P x = P shifted one row down gives the update; R = |P| (steps forward) is inverted
        final BigDecimal[][] rhs = new BigDecimal[nSteps][1 + nSteps];
        final BigDecimal[][] identity = new BigDecimal[nSteps][nSteps];
        for (int i = 0; i < nSteps; i++) {
            rhs[i][0] = BigDecimal.ONE;
            for (int j = 0; j < nSteps; j++) {
                // Row 0 of the shifted block is all zero because no row lies above it.
                rhs[i][1 + j] = (i == 0) ? BigDecimal.ZERO : p[i - 1][j];
                identity[i][j] = (i == j) ? BigDecimal.ONE : BigDecimal.ZERO;
            }
        }
        // solve overwrites its arguments, so p and rhs hold nothing useful afterwards; r is a
        // separate array and is not touched by this solve.
        final BigDecimal[][] solved = solve(p, rhs);
        final BigDecimal[][] rInverse = solve(r, identity);
        c1 = new double[nSteps];
        final double[][] updateData = new double[nSteps][nSteps];
        final double[][] initializationData = new double[nSteps][nSteps];
        for (int i = 0; i < nSteps; i++) {
            // Narrowing to double happens only here, after all solving is done in high precision.
            c1[i] = solved[i][0].doubleValue();
            for (int j = 0; j < nSteps; j++) {
                updateData[i][j] = solved[i][1 + j].doubleValue();
                initializationData[i][j] = rInverse[i][j].doubleValue();
            }
        }
        update = new Matrix2(updateData, false);
        initialization = new Matrix2(initializationData, false);
    }

    // Gauss-Jordan elimination with partial pivoting: solves a x = b for each column of b; both are overwritten
    private static BigDecimal[][] solve(final BigDecimal[][] a, final BigDecimal[][] b) {
        final int n = a.length;
        // Each pivot column is cleared in every other row, above and below, so a ends up diagonal
        // and only one division per row remains.
        for (int col = 0; col < n; col++) {
            int pivot = col;
            // The entry of largest magnitude at or below the diagonal is swapped up, and b gets
            // the same swap; a column of zeros leaves a zero pivot, and BigDecimal.divide by zero
            // throws ArithmeticException.
            for (int row = col + 1; row < n; row++) {
                if (a[row][col].abs().compareTo(a[pivot][col].abs()) > 0) {
                    pivot = row;
                }
            }
            final BigDecimal[] aRow = a[col];
            a[col] = a[pivot];
            a[pivot] = aRow;
            final BigDecimal[] bRow = b[col];
            b[col] = b[pivot];
            b[pivot] = bRow;
            for (int row = 0; row < n; row++) {
                if (row != col && a[row][col].signum() != 0) {
                    final BigDecimal f = a[row][col].divide(a[col][col], PRECISION);
                    // Columns left of col are already zero in the pivot row, so starting at col
                    // loses nothing.
                    for (int k = col; k < n; k++) {
                        a[row][k] = a[row][k].subtract(f.multiply(a[col][k]), PRECISION);
                    }
                    for (int k = 0; k < b[row].length; k++) {
                        b[row][k] = b[row][k].subtract(f.multiply(b[col][k]), PRECISION);
                    }
                }
            }
        }
        for (int row = 0; row < n; row++) {
            for (int k = 0; k < b[row].length; k++) {
                // Dividing each row by its diagonal entry turns the diagonal system into the
                // solution.
                b[row][k] = b[row][k].divide(a[row][row], PRECISION);
            }
        }
        return b;
    }

    // the Nordsieck vector from the first scaled derivative and those at the next steps (multistep is changed)
    public Matrix2 compute(final double[] first, final double[][] multistep) {
        // Each later derivative is replaced by its difference from first, in the caller's own
        // arrays; multistep needs one row per step, each at least first.length long.
        for (final double[] msI : multistep) {
            for (int j = 0; j < first.length; j++) {
                msI[j] -= first[j];
            }
        }
        return initialization.times(new Matrix2(multistep, false));
    }

    // the Nordsieck vector moved on by one step, before the correction
    public Matrix2 transform(final Matrix2 highOrder) {
        return update.times(highOrder);
    }

    // the correction from the first scaled derivatives at the step's start and end
    public void computeInto(final double[] start, final double[] end, final Matrix2 highOrder) {
        final double[][] data = highOrder.getArray();
        // Row i gets c1[i] times (start minus end), written straight into the array getArray
        // returns.
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < data[i].length; j++) {
                data[i][j] += c1[i] * (start[j] - end[j]);
            }
        }
    }
}
