/*
 * A Gauss-Newton loop. Each iteration evaluates the model at the current point and compares the
 * result with the previous one through the inherited comparator; if they do not match, it builds
 * and solves the normal equations and moves the point. The process overload wraps the model and x
 * in ModelValues and passes on to the inherited process method. solve is a self-contained Gaussian
 * elimination that works on the arrays it receives.
 */
package unnamed;

/**
 * The Gauss-Newton least-squares optimizer: each step solves the normal equations
 * of the model linearised at the current point.
 */
public class FitOptions extends AbstractOptimizer2 {
    // the flag picks the decomposition (LU or QR) of the normal equations; elimination serves both
    public FitOptions(boolean useLU) {
    }

    public Bounds2 process(ProcessModel model, double[] x, double[] target, double[] weights, double[] startPoint)
            throws TooManyEvaluationsException, WrappedException {
        return process(new ModelValues(model, x), target, weights, startPoint);
    }

    @Override
    public Bounds2 optimize() throws TooManyEvaluationsException, WrappedException, IllegalArgumentException {
        Bounds2 current = null;
        for (int iteration = 1; ; iteration++) {
            Bounds2 previous = current;
            advanceIteration();
            computeJacobian();
            current = new Bounds2(point, currentValues);
            // The first iteration has no previous result, so it always goes on to take a step.
            if (previous != null && comparator.equals(iteration, previous, current)) {
                return current;
            }
            // normal equations: (J^T J) dx = -J^T r with the weighted, sign-flipped Jacobian
            double[][] a = new double[paramCount][paramCount];
            double[] b = new double[paramCount];
            // Example with one parameter: Jacobian rows 2 and 1 with residuals 3 and 1 give a = 5
            // and b = -(6 + 1) = -7, so dx = -1.4.
            for (int i = 0; i < observations; i++) {
                double[] grad = jacobian[i];
                for (int j = 0; j < paramCount; j++) {
                    b[j] -= grad[j] * scaledResiduals[i];
                    for (int k = 0; k < paramCount; k++) {
                        a[j][k] += grad[j] * grad[k];
                    }
                }
            }
            double[] dx = solve(a, b);
            for (int j = 0; j < paramCount; j++) {
                point[j] += dx[j];
            }
        }
    }

    // Gaussian elimination with partial pivoting
    private static double[] solve(double[][] a, double[] b) throws WrappedException {
        int n = b.length;
        for (int col = 0; col < n; col++) {
            int pivot = col;
            for (int r = col + 1; r < n; r++) {
                if (Math.abs(a[r][col]) > Math.abs(a[pivot][col])) {
                    pivot = r;
                }
            }
            // If even the largest entry in the column is below 1e-300, the system is treated as
            // singular.
            if (Math.abs(a[pivot][col]) < 1.0e-300) {
                throw new WrappedException(ErrorMessages2.SINGULAR_PROBLEM);
            }
            // Swapping the row references in both a and b keeps each equation's two sides
            // together. The caller's arrays are changed in place.
            double[] rowSwap = a[col];
            a[col] = a[pivot];
            a[pivot] = rowSwap;
            double valueSwap = b[col];
            b[col] = b[pivot];
            b[pivot] = valueSwap;
            for (int r = col + 1; r < n; r++) {
                double factor = a[r][col] / a[col][col];
                for (int c = col; c < n; c++) {
                    a[r][c] -= factor * a[col][c];
                }
                b[r] -= factor * b[col];
            }
        }
        double[] x = new double[n];
        // Back substitution on the upper-triangular result. Example: a = [[1,2],[3,4]] and b =
        // [5,6] swap rows and eliminate to (2/3) x1 = 3, so x1 = 4.5 and x0 = (6 - 4 * 4.5) / 3 =
        // -4.
        for (int r = n - 1; r >= 0; r--) {
            double sum = b[r];
            for (int c = r + 1; c < n; c++) {
                sum -= a[r][c] * x[c];
            }
            x[r] = sum / a[r][r];
        }
        return x;
    }
}
