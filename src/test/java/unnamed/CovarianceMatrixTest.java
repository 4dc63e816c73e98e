/*
 * Checks the covariance of the columns of a three-row, two-column data set, and that a Cholesky
 * factor takes its largest diagonal entry as the first pivot.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class CovarianceMatrixTest {

    @Test
    void covariesColumnsOfNonSquareData() {
        Matrix3 result = new CovarianceMatrix().covarianceOf(new double[][] {{1, 2}, {2, 4}, {3, 7}});
        // With column means 2 and 13/3 and divisor n - 1 = 2, the first variance is 2 / 2 = 1, the
        // covariance is (7/3 + 0 + 8/3) / 2 = 2.5, and the second variance is (114/9) / 2 = 57/9.
        assertArrayEquals(new double[] {1.0, 2.5}, result.getColumn(0), 1e-12);
        assertArrayEquals(new double[] {2.5, 57.0 / 9}, result.getColumn(1), 1e-12);
        // A single pair leaves the divisor n - 1 at 0, and the call must throw.
        assertThrows(RuntimeException.class, () -> new CovarianceMatrix().covariance(new double[] {1}, new double[] {2}));
    }

    @Test
    void choleskyPivotsOnTheLargestDiagonal() throws Exception {
        Matrix3 covariance = new Matrix2(new double[][] {{0.1, 0, 0}, {0, 9, 0}, {0, 0, 0.2}});
        // The largest diagonal entry is 9 in the middle, so the factor's first column is (0, sqrt
        // 9, 0) = (0, 3, 0).
        assertArrayEquals(new double[] {0, 3, 0}, new CholeskyNoiseSampler(covariance, 0.5, null).getFactor().getColumn(0), 1e-12);
    }
}
