package unnamed;

public class QRDecomposition2 {
    /** A matrix. */
    private final double qrt[][];

    /** The diagonal elements of R. */
    private final double rDiag[];

    /** The off-diagonal elements of R. */
    private final double super_diag[];

    /** The cached value of Q. */
    private Matrix3 cachedQ;

    /** The cached value of Qt. */
    private Matrix3 cachedQt;

    /** The cached value of R. */
    private Matrix3 cachedR;

    public double[] getDiagonal() {
        return rDiag;
    }

    public boolean isTall() {
        final int m = qrt.length;
        final int n = qrt[0].length;
        return m >= n;
    }

    public double[] getSuperDiagonal() {
        return super_diag;
    }

    public QRDecomposition2( Matrix3 matrix ) {
        int m = matrix.getRowCount();
        int n = matrix.getColumnCount();
        int p = MathUtils.min( m, n );

        qrt = matrix.getArrayCopy();

        rDiag = new double[p];

        super_diag = new double[p-1];

        // clear cached references
        cachedQ = null;
        cachedR = null;
        cachedQt = null;

        // do the decomposition
        if (m >= n) {
            decomposeTall();
        } else {
            decomposeWide();
        }
    }

    public Matrix3 getQt(){
        if (cachedQt == null){

            // copy the QR factorization data
            int m = qrt.length;
            int n = qrt[0].length;
            int k = rDiag.length;
            int tau_size = m >= n ? 1 : 0;

            // get the appropriate values of tau and its size
            double[] tau = m >= n ? super_diag : rDiag;

            // allocate the result matrix and initialize to identity
            cachedQt = MatrixUtils.create(n,n);
            for (int i=n-1; i >= k; --i) {
                cachedQt.set( i, i, 1.0 );
            }

            // accumulate the Householder reflections
            for (int minor = k-1; minor >= tau_size; --minor) {
                final double[] qrtMinor = qrt[minor-tau_size];
                cachedQt.set( minor, minor, 1.0 );
                if (qrtMinor[minor] != 0.0) {
                    for (int col = minor; col < n; ++col) {
                        double alpha = 0;
                        for (int row = minor; row < n; ++row) {
                            alpha -= cachedQt.getEntry( row, col ) * qrtMinor[row];
                        }
                        alpha /= tau[minor-tau_size] * qrtMinor[minor];
                        for (int row = minor; row < n; ++row) {
                            cachedQt.addAt( row, col, -alpha * qrtMinor[row] );
                        }
                    }
                }
            }

            // put back the 1 value
            if (tau_size > 0){
                cachedQt.set( 0, 0, 1.0 );
            }
        }
        return cachedQt;
    }

    public Matrix3 getR() {

        if (cachedR == null) {

            // R is supposed to be m x n
            int n = qrt.length;
            int m = qrt[0].length;
            cachedR = MatrixUtils.create(n,m);
            // copy the diagonal from rDiag and the off-diagonal from super_diag
            for (int row = rDiag.length - 1; row >= 0; --row) {
                cachedR.set( row, row, rDiag[row] );
                if (n < m) {
                    if ( row > 0) {
                        cachedR.set( row, row - 1, super_diag[row-1] );
                    }
                } else {
                    if ( row < rDiag.length - 1) {
                        cachedR.set( row, row + 1, super_diag[row] );
                    }
                }
            }

        }

        // return the cached matrix
        return cachedR;

    }

    public Matrix3 getQ (){

        // check if we've already calculated Q
        if (cachedQ == null) {

            // copy the QR factorization data
            int m = qrt.length;
            int n = qrt[0].length;
            int k = rDiag.length;
            int tau_size = m >= n ? 0 : 1;

            // get the appropriate values of tau and its size
            double[] tau = m >= n ? rDiag : super_diag;

            // allocate the result matrix and initialize to identity
            cachedQ = MatrixUtils.create(m,m);
            for (int i=m-1; i >= k; --i) {
                cachedQ.set( i, i, 1.0 );
            }

            // accumulate the Householder reflections
            for (int minor = k-1; minor >= tau_size; --minor) {

                double[] qrtMinor = this.qrt[minor];

                cachedQ.set( minor, minor, 1.0 );
                if (qrtMinor[minor-tau_size] != 0.0) {
                    for (int col = minor; col < m; ++col) {
                        double alpha = 0.0;
                        for (int row = minor; row < m; ++row) {
                            alpha -= cachedQ.getEntry( row, col ) * qrt[row][minor-tau_size];
                        }
                        alpha /= tau[minor-tau_size] * qrtMinor[minor-tau_size];
                        for (int row = minor; row < m; ++row) {
                            cachedQ.addAt( row, col, -alpha * qrt[row][minor-tau_size] );

                        }
                    }
                }

            }

            // Set the 1 back in the diagonal if it was modified
            if (tau_size > 0) {
                cachedQ.set( 0, 0, 1.0 );
            }

        }

        // return the cached matrix
        return cachedQ;
    }

    private void decomposeTall() {

        final int m = qrt.length;
        final int n = qrt[0].length;

        // do the decomposition column by column
        for (int minor = 0; minor < n; minor++) {

            // norm of the following column
            double norm = 0.0;
            for (int row = minor; row < m; row ++){
                norm += qrt[row][minor] * qrt[row][minor];
            }

            double k = qrt[minor][minor] > 0 ? -MathUtils.sqrt(norm) : MathUtils.sqrt(norm);
            rDiag[minor] = k;

            if (k != 0) {
                // update the 1 in the diagonal
                qrt[minor][minor] -= k;
                // apply the reflection to all following columns
                for (int col = minor + 1; col < n; ++col) {
                    double scale = 0;
                    for (int i = minor; i < m; ++i) {
                        scale -= qrt[i][col] * qrt[i][minor];
                    }
                    scale /= k * qrt[minor][minor];
                    for (int i = minor; i < m; ++i) {
                        qrt[i][col] -= scale * qrt[i][minor];
                    }
                }
            }

            if (minor < n-1){
                // same for the rest of the row
                double[] qrtMinorptr1 = qrt[minor];
                norm = 0.0;
                for (int i = minor + 1; i < n; i ++){
                    double aki = qrtMinorptr1[i];
                    norm += (aki * aki);
                }

                k = qrtMinorptr1[minor+1] > 0 ? - MathUtils.sqrt(norm) : MathUtils.sqrt(norm);
                super_diag[minor] = k;
                if (k != 0){
                    qrtMinorptr1[minor+1] -= k;
                    for (int i = minor + 1; i < m; i++){
                        double[] qrti = qrt[i];
                        double alpha = 0;
                        for (int j = minor + 1; j < n; j ++){
                            alpha -= qrti[j] * qrtMinorptr1[j];
                        }
                        alpha /= k * qrtMinorptr1[minor+1];
                        for (int j = minor + 1; j < n; j++){
                            qrti[j] -= alpha * qrtMinorptr1[j];
                        }
                    }
                }

            }
        }
    }

    private void decomposeWide()
    {
        // Do the decomposition to produce a lower diagonal matrix
        final int m = qrt.length;
        final int n = qrt[0].length;
        for (int minor = 0; minor < m; minor++) {
            final double[] qrti = qrt[minor];

            double xLenSq = 0;
            for (int col = minor; col < n; col ++){
                double qrtmc = qrti[col];
                xLenSq += (qrtmc * qrtmc);
            }

            // compute the next value of k, perform dot product and subtraction from target
            double k = qrti[minor] > 0 ? -MathUtils.sqrt(xLenSq) : MathUtils.sqrt(xLenSq);
            rDiag[minor] = k;

            if (k != 0.0){
                qrti[minor] -= k;
                // apply the reflection to all following rows
                for (int row = minor+1; row < m; row++){
                    double[] qrtRow = qrt[row];
                    double delta = 0;
                    for (int col = minor; col < n ; col ++){
                        delta -= qrtRow[col] * qrti[col];
                    }
                    delta /= k * qrt[minor][minor];
                    for (int col = minor; col < n ; col ++){
                        qrtRow[col] -= delta * qrti[col];
                    }
                }
            }

            if (minor < m-1){
                // the below level of minor, i.e minor + 1
                double[] Rowpp = qrt[minor+1];
                xLenSq = 0;
                for (int i = minor+1; i < m; i++){
                    double aki = qrt[i][minor];
                    xLenSq += (aki * aki);
                }
                k = qrt[minor+1][minor] > 0 ? - MathUtils.sqrt(xLenSq) : MathUtils.sqrt(xLenSq);
                super_diag[minor] = k;
                if (k != 0){
                    Rowpp[minor] -= k;
                    // apply the reflection to all following columns
                    for (int col = minor+1; col < n; col ++){
                        double alpha = 0.0;
                        for (int row = minor+1; row < m; row ++){
                            double[] Rowi = qrt[row];
                            alpha -= Rowi[col] * Rowi[minor];
                        }
                        alpha /= k * Rowpp[minor];

                        for (int row = minor+1; row < m; row ++){
                            double[] Rowi = qrt[row];
                            Rowi[col] -= alpha * Rowi[minor];
                        }
                    }
                }
            }
        }
    }

    public double[][] getQrData(){
        return qrt;
    }

}
