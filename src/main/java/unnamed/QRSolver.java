/*
 * Solves linear systems from a QR decomposition held as Householder vectors plus the diagonal of
 * R. solveVector applies the reflections to b to get Q^T b, then back-substitutes through R; solve
 * and solveMatrix feed a vector or each matrix column through it, and getLastResult solves for the
 * identity. Every solve first calls isConverged and refuses a zero diagonal entry with
 * SolverException.
 */
package unnamed;

/**
 * Solves A X = B in the least-squares sense from the Householder form of a QR decomposition
 * (the reflection vectors by column, and the diagonal of R).
 */
public class QRSolver implements Solver2 {
    /**
     * qrt[j][i] holds R's entry at row i, column j for i below j, and the j-th reflection vector
     * from i = j down.
     */
    private final double[][] qrt;
    private final double[] rDiag;

    public QRSolver(double[][] qrt, double[] rDiag) {
        this.qrt = qrt;
        this.rDiag = rDiag;
    }

    public boolean isConverged() {
        for (double diag : rDiag) {
            if (diag == 0) {
                return false;
            }
        }
        return true;
    }

    public double[] solveVector(double[] b) throws IllegalArgumentException, SolverException {
        int n = qrt.length;
        // n is the number of unknowns, m the number of equations, which b's length must match.
        int m = qrt[0].length;
        if (b.length != m) {
            throw new IllegalArgumentException();
        }
        if (!isConverged()) {
            throw new SolverException();
        }
        double[] y = b.clone();
        // y = Q^T b
        for (int minor = 0; minor < Math.min(m, n); minor++) {
            double[] column = qrt[minor];
            double dot = 0;
            for (int row = minor; row < m; row++) {
                dot += y[row] * column[row];
            }
            // rDiag[minor] * column[minor] is this reflection's scaling factor, so adding dot
            // times the column applies the reflection to y.
            dot /= rDiag[minor] * column[minor];
            for (int row = minor; row < m; row++) {
                y[row] += dot * column[row];
            }
        }
        // R x = y by back substitution
        double[] x = new double[n];
        // Working from the last row of R upward, each solved value is subtracted from the rows
        // above before they are divided by their diagonal.
        for (int row = rDiag.length - 1; row >= 0; row--) {
            y[row] /= rDiag[row];
            x[row] = y[row];
            for (int i = 0; i < row; i++) {
                y[i] -= y[row] * qrt[row][i];
            }
        }
        return x;
    }

    public RealVector solve(RealVector b) throws IllegalArgumentException, SolverException {
        double[] data = new double[b.size()];
        for (int i = 0; i < data.length; i++) {
            data[i] = b.get(i);
        }
        return new RealVector(solveVector(data));
    }

    public Matrix3 solveMatrix(Matrix3 b) throws IllegalArgumentException, SolverException {
        Matrix3 x = MatrixUtils.create(qrt.length, b.getColumnCount());
        for (int column = 0; column < b.getColumnCount(); column++) {
            double[] solution = solveVector(b.getColumn(column));
            for (int row = 0; row < solution.length; row++) {
                x.set(row, column, solution[row]);
            }
        }
        return x;
    }

    // the (pseudo-)inverse: the solution for the identity
    public Matrix3 getLastResult() throws SolverException {
        // The identity has size m, so the result has n rows and m columns.
        return solveMatrix(MatrixUtils.identity(qrt[0].length));
    }
}
