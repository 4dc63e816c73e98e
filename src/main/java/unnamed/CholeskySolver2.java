package unnamed;

public class CholeskySolver2 implements Solver2 {
    private final double[][] lowerFactor;

    private CholeskySolver2(double[][] lowerFactor) {
        this.lowerFactor = lowerFactor;

    }


    public boolean isConverged() {
        return true;
    }

    public ArrayNumberVector solve(ArrayNumberVector constants) throws IllegalArgumentException, SparseVectorException {
        return new ArrayNumberVector(solveVector(constants.getDataRef()), false);
    }

    // the second argument, the owning decomposition, is not used
    public CholeskySolver2(double[][] L, Object param) {
        this(L);
    }

    public RealVector solve(RealVector constants) throws IllegalArgumentException, SparseVectorException {
        final int n = lowerFactor.length;
        if (constants.size() != n) {
            throw ExceptionFactory.create(ErrorMessages2.VECTOR_LENGTH_MISMATCH, constants.size(), n);
        }
        double[] b = new double[n];
        for (int i = 0; i < n; ++i) {
            b[i] = constants.get(i);
        }

        // Let LL'*X = B, consequently L*Y = B and L'*X = Y
        // 単純な前進代入を行うL*Y=B, therefore y_0 = b_0/a_00
        // and r_i = b_i - (y_0*a_i0 + y_1*a_i1 +... + y_i-1*a_i,i-1)
        for (int i = 0; i < n; ++i) {
            final double[] LI = lowerFactor[i];
            b[i] /= LI[i];
            final double bi = b[i];
            for (int j = i + 1; j < n; ++j) {
                b[j] -= bi * LI[j];
            }
        }
        // L'*X = Y now means so r_n-1 = y_n-1/a_n-1,n-1
        // and r_i = y_i - (r_i+1*a_i,i+1 +... + r_n-1*a_i,n-1)
        for (int i = n - 1; i >= 0; --i) {
            b[i] /= lowerFactor[i][i];
            final double bi = b[i];
            for (int j = 0; j < i; ++j) {
                b[j] -= bi * lowerFactor[j][i];
            }
        }

        return new RealVector(b);
    }

    /**
     * 行列の右辺について連立方程式を解きます。
     *
     * @param y the right-hand side matrix
     * @return the solution matrix
     * @throws IllegalArgumentException if matrices dimensions don't match
     */
    public Matrix3 solveMatrix(Matrix3 y) throws IllegalArgumentException, SparseVectorException {
        final int n = lowerFactor.length;
        if (y.getRowCount() != n) {
            throw ExceptionFactory.create(ErrorMessages2.DIMENSIONS_MISMATCH, y.getRowCount(), y.getColumnCount(), n,
                    ByteBlock3.decodeText(""));
        }

        final int length = y.getColumnCount();
        double[][] X = y.getArrayCopy();

        for (int i = 0; i < n; ++i) {
            final double[] LI = lowerFactor[i];
            final double LII = LI[i];
            final double[] XI = X[i];
            for (int k = 0; k < length; ++k) {
                XI[k] /= LII;
            }
            for (int j = i + 1; j < n; ++j) {
                final double[] XJ = X[j];
                final double LIJ = LI[j];
                for (int k = 0; k < length; ++k) {
                    XJ[k] -= XI[k] * LIJ;
                }
            }
        }
        for (int i = n - 1; i >= 0; --i) {
            final double LII = lowerFactor[i][i];
            final double[] XI = X[i];
            for (int k = 0; k < length; ++k) {
                XI[k] /= LII;
            }
            for (int j = 0; j < i; ++j) {
                final double[] XJ = X[j];
                final double LIJ = lowerFactor[j][i];
                for (int k = 0; k < length; ++k) {
                    XJ[k] -= XI[k] * LIJ;
                }
            }
        }
        return new Matrix2(X, false);
    }

    /**
     * ベクトルの右辺について連立方程式を解きます。
     *
     * @param constants the right-hand side vector
     * @return the solution vector
     * @exception IllegalArgumentException if matrices dimensions don't match
     */
    public double[] solveVector(double[] constants) throws IllegalArgumentException, SparseVectorException {
        final int n = lowerFactor.length;
        if (constants.length != n) {
            throw ExceptionFactory.create(ErrorMessages2.VECTOR_LENGTH_MISMATCH, constants.length, n);
        }
        double[] b = constants.clone();

        // Let LL'*X = B, consequently L*Y = B and L'*X = Y
        // 単純な前進代入を行う L*Y=B, therefore y_0 = b_0/a_00
        // and r_i = b_i - (y_0*a_i0 + y_1*a_i1 +... + y_i-1*a_i,i-1)
        for (int i = 0; i < n; ++i) {
            final double[] LI = lowerFactor[i];
            b[i] /= LI[i];
            final double bi = b[i];
            for (int j = i + 1; j < n; ++j) {
                b[j] -= bi * LI[j];
            }
        }

        // L'*X = Y
        // r_n-1 = y_n-1/a_n-1,n-1
        // and r_i = y_i - (r_i+1*a_i,i+1 +... + r_n-1*a_i,n-1)
        for (int i = n - 1; i >= 0; --i) {
            b[i] /= lowerFactor[i][i];
            final double bi = b[i];
            for (int j = 0; j < i; ++j) {
                b[j] -= bi * lowerFactor[j][i];
            }
        }

        return b;
    }

    public Matrix3 getLastResult() throws SparseVectorException {
        // 単純なアプローチで得られた逆
        return solveMatrix(MatrixUtils.identity(lowerFactor.length));
    }

}
