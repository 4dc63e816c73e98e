/*
 * Factors a copied square matrix in place into a unit lower and an upper triangle, one column at a
 * time, and records the row swaps in pivot. getSolver then hands the factor arrays, the
 * permutation and the singular flag to LuSolver.
 */
package unnamed;

/**
 * LU decomposition of a square matrix with partial pivoting (rows swapped for the largest pivot).
 */
public class MatrixDecomposition {
    /** Pivot magnitude under which the matrix is taken as singular. */
    private static final double TOO_SMALL = 1.0e-11;

    private final double[][] lu;
    private final int[] pivot;
    private boolean singular;

    public MatrixDecomposition(Matrix3 matrix) {
        // The column count is used for both dimensions, so the matrix must be square.
        final int m = matrix.getColumnCount();
        lu = matrix.getArrayCopy();
        pivot = new int[m];
        for (int row = 0; row < m; row++) {
            pivot[row] = row;
        }

        for (int col = 0; col < m; col++) {
            // upper part
            for (int row = 0; row < col; row++) {
                final double[] luRow = lu[row];
                double sum = luRow[col];
                // Subtracts L(row,i)·U(i,col) for every i below row, which leaves U(row,col); only
                // rows and columns already finished are used.
                for (int i = 0; i < row; i++) {
                    sum -= luRow[i] * lu[i][col];
                }
                luRow[col] = sum;
            }

            // lower part, looking for the largest pivot
            int max = col;
            double largest = Double.NEGATIVE_INFINITY;
            // The diagonal and the entries below it get the same subtraction but are not yet
            // divided by the pivot; the largest magnitude among them picks the pivot row.
            for (int row = col; row < m; row++) {
                final double[] luRow = lu[row];
                double sum = luRow[col];
                for (int i = 0; i < col; i++) {
                    sum -= luRow[i] * lu[i][col];
                }
                luRow[col] = sum;
                if (Math.abs(sum) > largest) {
                    largest = Math.abs(sum);
                    max = row;
                }
            }

            // When the best pivot is under 1e-11, factoring stops early and the later columns are
            // left unprocessed; only the flag tells LuSolver.
            if (Math.abs(lu[max][col]) < TOO_SMALL) {
                singular = true;
                return;
            }

            // Whole rows are swapped, so the multipliers already stored left of the diagonal move
            // with their row.
            if (max != col) {
                final double[] tmp = lu[max];
                lu[max] = lu[col];
                lu[col] = tmp;
                final int p = pivot[max];
                pivot[max] = pivot[col];
                pivot[col] = p;
            }

            final double diagonal = lu[col][col];
            // Dividing by the pivot turns the entries below it into the L multipliers; the unit
            // diagonal of L is not stored.
            for (int row = col + 1; row < m; row++) {
                lu[row][col] /= diagonal;
            }
        }
    }

    public Solver2 getSolver() {
        // The arrays themselves are passed, not copies, so every solver made from this object
        // shares them.
        return new LuSolver(lu, pivot, singular, null);
    }
}
