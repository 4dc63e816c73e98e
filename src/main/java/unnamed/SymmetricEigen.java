/*
 * Does all the work in the constructor. It runs repeated sweeps of Jacobi rotations over a copy of
 * the matrix, accumulating the rotations in v. It then sorts the resulting diagonal and v's
 * columns together by decreasing value. getEigenvalues hands out a clone of the stored array.
 */
package unnamed;

/**
 * Eigen decomposition of a symmetric matrix by cyclic Jacobi rotations; eigenvalues in decreasing order,
 * the eigenvectors as the columns of a matrix in the same order.
 */
public class SymmetricEigen implements FolderTask {
    private final double[] eigenvalues;
    private final Matrix2 eigenvectors;

    /**
     * @param matrix the symmetric matrix
     * @param splitTolerance an off-diagonal entry at most this many ulps of its diagonal neighbours counts as zero
     */
    public SymmetricEigen(Matrix3 matrix, double splitTolerance) {
        final int n = matrix.getRowCount();
        final double[][] a = matrix.getArrayCopy();
        // v starts as the identity and receives every rotation, so its columns end up as the
        // eigenvectors.
        final double[][] v = new double[n][n];
        for (int i = 0; i < n; i++) {
            v[i][i] = 1.0;
        }
        // There are at most 100 sweeps. If the off-diagonal entries have not all reached zero by
        // then, the diagonal is used as it stands.
        for (int sweep = 0; sweep < 100; sweep++) {
            // This sums the squares of the upper off-diagonal entries. The loop stops only on an
            // exact zero, which the tolerance zeroing below makes reachable.
            double off = 0;
            for (int p = 0; p < n; p++) {
                for (int q = p + 1; q < n; q++) {
                    off += a[p][q] * a[p][q];
                }
            }
            if (off == 0) {
                break;
            }
            for (int p = 0; p < n; p++) {
                for (int q = p + 1; q < n; q++) {
                    final double apq = a[p][q];
                    // A negligible entry is set to zero on both sides and skipped. For example,
                    // with tolerance 1 and diagonals 1 and 1, entries up to ulp(2), about 4.4e-16,
                    // are zeroed.
                    if (MathUtils.abs(apq) <= splitTolerance * MathUtils.ulp(MathUtils.abs(a[p][p]) + MathUtils.abs(a[q][q]))) {
                        a[p][q] = a[q][p] = 0;
                        continue;
                    }
                    final double theta = (a[q][q] - a[p][p]) / (2 * apq);
                    // t is the smaller root of t^2 + 2*theta*t - 1 = 0, which keeps the rotation
                    // angle at most 45 degrees. When theta is 0 the sign is taken as positive,
                    // giving t = 1.
                    final double t = Math.signum(theta == 0 ? 1 : theta) / (MathUtils.abs(theta) + MathUtils.sqrt(theta * theta + 1));
                    // c and s are the cosine and sine of the angle whose tangent is t.
                    final double c = 1 / MathUtils.sqrt(t * t + 1);
                    final double s = t * c;
                    // Rotating columns p and q and then rows p and q makes a[p][q] zero up to
                    // rounding. v receives only the column rotation.
                    for (int k = 0; k < n; k++) {
                        final double akp = a[k][p];
                        final double akq = a[k][q];
                        a[k][p] = c * akp - s * akq;
                        a[k][q] = s * akp + c * akq;
                    }
                    for (int k = 0; k < n; k++) {
                        final double apk = a[p][k];
                        final double aqk = a[q][k];
                        a[p][k] = c * apk - s * aqk;
                        a[q][k] = s * apk + c * aqk;
                    }
                    for (int k = 0; k < n; k++) {
                        final double vkp = v[k][p];
                        final double vkq = v[k][q];
                        v[k][p] = c * vkp - s * vkq;
                        v[k][q] = s * vkp + c * vkq;
                    }
                }
            }
        }
        // order by decreasing eigenvalue
        final Integer[] order = new Integer[n];
        for (int i = 0; i < n; i++) {
            order[i] = i;
        }
        // The indices are sorted by diagonal, largest first, and Arrays.sort on objects keeps tied
        // indices in their original order. For example, diagonal 1, 5, 3 gives order 1, 2, 0.
        java.util.Arrays.sort(order, (i, j) -> Double.compare(a[j][j], a[i][i]));
        eigenvalues = new double[n];
        eigenvectors = new Matrix2(n, n);
        for (int i = 0; i < n; i++) {
            eigenvalues[i] = a[order[i]][order[i]];
            for (int k = 0; k < n; k++) {
                // Column i of the result is v's column order[i], so each eigenvector stays paired
                // with its eigenvalue.
                eigenvectors.set(k, i, v[k][order[i]]);
            }
        }
    }

    public double[] getEigenvalues() {
        return eigenvalues.clone();
    }

    public Matrix3 getEigenvectors() {
        return eigenvectors.copy();
    }
}
