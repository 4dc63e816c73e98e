/*
 * Computes a singular value decomposition of a matrix from two symmetric eigen decompositions, of
 * AᵀA and AAᵀ. The constructor does all the work, storing square-rooted eigenvalues as singular
 * values, one eigenvector set as loadings and the other as scores, sign-aligned per component.
 * Transposes and the diagonal matrix are built on first request and cached.
 */
package unnamed;

/**
 * Calculates the principal components decomposition
 */
public class PrincipalComponents implements MatrixView2 {
    
    /** The eigen decomposition currently in use */
    private FolderTask decomposition;
    
    /** The loadings is the set of eigenvectors */
    private Matrix3 loadings;
    
    /** Singular values: square roots of the absolute eigenvalues */
    private double[] eigenvalues;
    
    /** The diagonal (singular values) construct (matrix form) */
    private Matrix3 diagonalMatrix;
    
    /** Scores inverse (transpose) */
    private Matrix3 scoresInverse;
    private int columns;
    private int rows;
    
    /** Loadings inverse (transpose) */
    private Matrix3 loadingsInverse;
    private Matrix3 scores;

    public Matrix3 getSolution() throws MatrixException {
        return loadings;
    }

    /**
     * Builds the product of the transposed scaled component matrix with
     * itself, keeping only the leading components whose singular values are
     * at least the given threshold.
     *
     * @param threshold the smallest singular value to keep
     */
    public Matrix3 scaleBy(double threshold) {
        int n = eigenvalues.length;
        int count;
        for (count = 0; count < n && eigenvalues[count] >= threshold; count++)
        {}
        // Counting stops at the first value below the threshold, so values 5, 3, 0.5 with
        // threshold 1 give count 2; if the first value is already below it no component qualifies,
        // and the exception reports the threshold and that first value.
        if (count == 0) {
            throw ExceptionFactory.create(ErrorMessages2.SINGULAR_MATRIX, 
                    threshold, eigenvalues[0]);
        }
        double[][] ilwrk = new double[count][n];
        getInverse().visitSubmatrix(new ScaledMatrixWriter(this, ilwrk),
                0, count - 1, 0, n - 1);
        Matrix3 tmpMatrix = new Matrix2(ilwrk, false);
        return (tmpMatrix.transposed().times(tmpMatrix));
    }

    public Matrix3 getInverse() throws MatrixException {
        if (loadingsInverse == null) {
            loadingsInverse = getSolution().transposed();
        }
        return loadingsInverse;
    }

    /**
     * Solver
     * @return Solver
     */
    public Solver2 getDecomposition() {
        // Passes the singular values, the transposed scores, the loadings and a flag telling
        // whether the rank from getSize equals the larger dimension.
        return new ScaledInverseMatrix(eigenvalues, getLowerFactor(),
                getSolution(), getSize() == Math.max(rows, columns),
                null);
    }

    /**
     * Returns the stored array itself, unlike getValues, so writes by the caller change this
     * object's singular values.
     */
    public static double[] eigenvaluesOf(PrincipalComponents pc) {
        return pc.eigenvalues;
    }

    public Matrix3 getMatrix() throws MatrixException {
        return scores;
    }

    public int getSize() throws IllegalStateException {
        // The cut-off is the larger dimension times MathUtils.ulp of the first singular value;
        // scanning from the end, the first value above it fixes the rank, so values 5 and 1e-20
        // with a cut-off between them give 1, and none above gives 0.
        double threshold = MathUtils.maxInt(rows, columns) *
                MathUtils.ulp(eigenvalues[0]);
        
        for (int k = eigenvalues.length - 1; k >= 0; k--) {
            if (eigenvalues[k] > threshold) {
                return k+1;
            }
        }
        return 0;
    }

    public PrincipalComponents(Matrix3 matrix) throws MatrixException {
        rows = matrix.getRowCount();
        columns = matrix.getColumnCount();
        scores = null;
        diagonalMatrix = null;
        loadings = null;
        loadingsInverse = null;
        
        double[][] values = matrix.getArrayCopy();
        // Only the upper triangle of each product is summed and then mirrored to the lower one,
        // since AᵀA and AAᵀ are symmetric.
        double[][] ata = new double[columns][columns];

        for (int r = 0; r < columns; r++) {
            for (int c = r; c < columns; c++) {
                ata[r][c] = 0.0;
                for (int k = 0; k < rows; k++) {
                    ata[r][c] += values[k][r] * values[k][c];
                }
                ata[c][r] = ata[r][c];
            }
        }
        double[][] aat = new double[rows][rows];
        for (int r = 0; r < rows; r++) {
            for (int c = r; c < rows; c++) {
                aat[r][c] = 0.0;
                for (int k = 0; k < columns; k++) {
                    aat[r][c] += values[r][k] * values[c][k];
                }
                aat[c][r] = aat[r][c];
            }
        }
        
        int count;
        // Eigenvalues and a full eigenvector set come from the smaller product, of size count; the
        // other product's eigenvectors are cut to their first count columns, so a 5-by-3 input
        // gives 3 values, 3-by-3 loadings and 5-by-3 scores.
        if (rows >= columns) {
            count = columns;
            decomposition = new SymmetricEigen(new Matrix2(ata), 1.0);
            eigenvalues = decomposition.getEigenvalues();
            loadings = decomposition.getEigenvectors();
            decomposition = new SymmetricEigen(new Matrix2(aat), 1.0);
            scores = decomposition.getEigenvectors().getSubMatrix(0, rows - 1,
                    0, count - 1);
        } else {
            count = rows;
            decomposition = new SymmetricEigen(new Matrix2(aat), 1.0);
            eigenvalues = decomposition.getEigenvalues();
            scores = decomposition.getEigenvectors();
            decomposition = new SymmetricEigen(new Matrix2(ata), 1.0);
            loadings = decomposition.getEigenvectors().getSubMatrix(0,
                    columns -1, 0, count -1);
        }

        // Taking the absolute value first keeps a slightly negative eigenvalue from rounding
        // usable as a singular value.
        for (int r = 0; r < count; r++) {
            eigenvalues[r] = MathUtils.sqrt(MathUtils.abs(eigenvalues[r]));
        }
        for (int r = 0; r < count; r++) {
            double[] column = scores.getColumn(r);
            double dot = new RealVector(matrix.times(
                    loadings.getColumn(r))).dot(new RealVector(column));
            
            // Eigenvectors are fixed only up to sign, so a score column is flipped when A times
            // its loading points against it, making both agree in direction for every component.
            if (dot < 0.0) {
                for (int i = 0; i < column.length; i++) {
                    column[i] = -column[i];
                }
                scores.setColumn(r, column);
            }
        }
    }

    public double getNorm() throws MatrixException {
        return eigenvalues[0];
    }

    public Matrix3 getLowerFactor() throws MatrixException {
        if (scoresInverse == null) {
            scoresInverse = getMatrix().transposed();
        }
        return scoresInverse;
    }

    public Matrix3 getTransposed() throws MatrixException {
        if (diagonalMatrix == null) {
            diagonalMatrix = MatrixUtils.diagonalMatrix(eigenvalues);
        }
        return diagonalMatrix;
    }

    /**
     * Returns the ratio of the first to the last stored singular value; a last value of zero gives
     * infinity or NaN under double division.
     */
    public double getDeterminant() throws MatrixException {
        return eigenvalues[0] / eigenvalues[eigenvalues.length - 1];
    }

    public double[] getValues() throws MatrixException {
        return (double[]) eigenvalues.clone();
    }
}
