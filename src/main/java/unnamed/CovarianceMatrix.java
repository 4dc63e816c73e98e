/*
 * Builds a symmetric covariance matrix from a data matrix whose columns are the variables and
 * whose rows are observations, storing it at construction time. The constructors for arrays and
 * matrices funnel into the Matrix3 constructor, which first requires at least 2 rows and 2
 * columns. computeCovariance fills each off-diagonal pair once through covariance and mirrors it,
 * and takes the diagonal from Estimator.variance. The instance methods depend only on their
 * arguments, so the empty constructor can serve as a helper with a null matrix.
 */
package unnamed;

/**
 * ベクトルの共分散を計算します。共分散はベクトルの要素間のペアワイズ共分散を反映します。
 */
public class CovarianceMatrix {

    private final Matrix3 matrix;
    private final int dimension;

    public Matrix3 getMatrix() {
        return matrix;
    }

    public int getDimension() {
        return dimension;
    }

    public CovarianceMatrix(double matrix[][]) {
        this(matrix, true);
    }
    /**
     * Despite its name, only checks that there are at least two rows and at least two columns; a 2
     * by 5 matrix passes.
     */
    private void checkSquare(Matrix3 m) {
        final int rows = m.getRowCount();
        final int cols = m.getColumnCount();
        if (! (rows >= 2 && cols >= 2)) {
            throw ExceptionFactory.create(ErrorMessages2.INSUFFICIENT_ROWS_AND_COLUMNS, rows, cols);
        }
    }
    /**
     * 共分散を計算します。
     * @param matrix 入力行列（2行2列以上）
     * @param biasCorrected 不偏推定量を使うかどうか
     */
    public CovarianceMatrix(Matrix3 matrix, boolean biasCorrected) {
        this.checkSquare(matrix);
        // The field holds the input's row count, while the computed matrix is sized by the column
        // count.
        dimension = matrix.getRowCount();//ベクトルの長さ
        this.matrix = computeCovariance(matrix, biasCorrected);
    }
    
    public double covariance(double[] xVector, final double[] yVector) throws IllegalArgumentException {
        return covariance(xVector, yVector, true);
    }

    public CovarianceMatrix(Matrix3 matrix) {
        this(matrix, true);
    }

    public CovarianceMatrix() {
        matrix = null;
        dimension = 0;
    }
    public Matrix3 computeCovariance(Matrix3 data) {
        return computeCovariance(data, true);
    }
    public Matrix3 covarianceOf(double vector[][]) {
        return covarianceOf(vector, true);
    }
    /**
     * 共分散行列を計算.
     * @param data 共分散を生成するベクトル
     * @param biasCorrected 不偏推定量を使うかどうか
     * @return 対角が分散、それ以外が共分散を表す対称行列
     */
    public Matrix3 computeCovariance(Matrix3 data, boolean biasCorrected)
    {
        // Columns are the variables, so a data matrix with 3 columns yields a 3 by 3 result.
        final int dimension = data.getColumnCount();
        final Estimator variance = new Estimator(biasCorrected);
        Matrix3 matrix = new Matrix2(dimension, dimension);

        for (int i = 0; i < dimension; i++) {
            // Only j < i is computed and both (i, j) and (j, i) are set from it, halving the
            // covariance calls while keeping the result symmetric.
            for (int j = 0; j < i; j++) {
                double cov = covariance(data.getColumn(i), data.getColumn(j), biasCorrected);
                matrix.set(i, j, cov);
                matrix.set(j, i, cov);
            }
            // 対角要素は分散
            double var = variance.variance(data.getColumn(i));
            matrix.set(i, i, var);
        }
        return matrix;
    }
    
    /**
     * 共分散を計算します。
     * @param x 入力配列に第一ベクトル要素を含む、少なくとも２点
     * @param y 入力配列に第二のベクトル要素を含む、少なくとも２点
     * @param biasCorrected 不偏推定量
     * @return 共分散, N - 1 分割
     * @exception IllegalArgumentException 配列の長さが異なっている場合、または長さが２未満の場合
     */
    public double covariance(double xVector[], final double yVector[], boolean biasCorrected) throws IllegalArgumentException {
        // Used only to take the two means.
        CountStat counter = new CountStat();

        double sum = 0.0;
        int xLen = xVector.length;
        int yLen = yVector.length;

        if (xLen != yLen) {
            throw ExceptionFactory.create(ErrorMessages2.DIMENSION_MISMATCH, xLen, yLen);
        } else if (xLen < 2) {
            throw ExceptionFactory.create(ErrorMessages2.INSUFFICIENT_DIMENSION, xLen, 2);
        } else {
            double xmean = counter.mean(xVector);
            double ymean = counter.mean(yVector);
            for (int i = 0; i < xLen; ++i) {
                double xDiff = xVector[i] - xmean;
                double yDiff = yVector[i] - ymean;
                // A running mean of the products keeps the sum bounded: for x = {1, 3} and y = {2,
                // 6} the means are 2 and 4, both products are 2, and sum stays 2 after each step.
                sum += (xDiff * yDiff - sum) / (i + 1);
            }
        }
        // Bias correction rescales the mean of products by n / (n - 1): the example above gives 2
        // * 2 / 1 = 4; the length check above keeps n - 1 at 1 or more.
        return biasCorrected ? sum * ((double) xLen / (xLen - 1)) : sum;
    }
    
    public Matrix3 covarianceOf(double vector[][], boolean biasCorrected) {
        Matrix3 mat = new Matrix2(vector);
        return computeCovariance(mat, biasCorrected);
    }
    
    /**
     * 入力データを使用してcovariance行列を作成します。フラグbiasが真の場合、
     * 返された配列は、分散の推定値のためN - 1のバイアスが修正されています。
     *
     * @param data 配列ベクトル
     * @param biasCorrected 定性的補正
     */
    public CovarianceMatrix(double data[][], boolean biasCorrected) {
        // Wraps the array in a Matrix2 and then applies the same row and column check as the
        // Matrix3 constructor.
        this(new Matrix2(data), biasCorrected);
    }
}
