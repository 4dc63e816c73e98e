/*
 * Householder QR factorization of an m×n matrix, done on a transposed array so that each column is
 * one contiguous array. The constructor leaves each Householder vector on and below the diagonal,
 * R's off-diagonal entries above it, and R's diagonal in householderBeta. The getters lazily build
 * and cache R (getPrecision), Q (getCovariance), Q's transpose (getScale) and the scaled
 * Householder vectors (getShift). getStructure gives the packed arrays to a QRSolver.
 */
package unnamed;

public class QRDecomposition implements MatrixBundle {
   /**
    * Indexed [column][row], that is, the transpose of the input matrix.
    */
   private double[][] qrFactors;
   private double[] householderBeta;
   private Matrix3 cachedR;
   private Matrix3 cachedQT;
   private Matrix3 cachedQ;
   private Matrix3 cachedPseudoInverse;

   public Matrix3 getPrecision() {
      if(this.cachedR == null) {
         int columns = this.qrFactors.length;
         int rows = this.qrFactors[0].length;
         this.cachedR = MatrixUtils.create(rows, columns);

         // Fills from the last diagonal row upward. R is rows×columns, its upper entries are read
         // from qrFactors[col][row], and the entries below the diagonal stay zero.
         for(int row = MathUtils.min(rows, columns) - 1; row >= 0; --row) {
            this.cachedR.set(row, row, this.householderBeta[row]);

            for(int col = row + 1; col < columns; ++col) {
               this.cachedR.set(row, col, this.qrFactors[col][row]);
            }
         }
      }

      return this.cachedR;
   }

   public Solver2 getStructure() {
      return new QRSolver(this.qrFactors, this.householderBeta);
   }

   public QRDecomposition(Matrix3 matrix) {
      int rows = matrix.getRowCount();
      int columns = matrix.getColumnCount();
      this.qrFactors = matrix.transposed().getArrayCopy();
      this.householderBeta = new double[MathUtils.min(rows, columns)];
      this.cachedQT = null;
      this.cachedQ = null;
      this.cachedR = null;
      this.cachedPseudoInverse = null;

      for(int minor = 0; minor < MathUtils.min(rows, columns); ++minor) {
         double[] column = this.qrFactors[minor];
         double normSquared = 0.0D;

         double value;
         for(int row = minor; row < rows; ++row) {
            value = column[row];
            normSquared += value * value;
         }

         // alpha takes the sign opposite to column[minor], so the subtraction adds magnitudes
         // instead of cancelling. For the column (3, 4): the norm is 5, alpha is −5, and the
         // vector becomes (8, 4).
         double alpha = column[minor] > 0.0D?-MathUtils.sqrt(normSquared):MathUtils.sqrt(normSquared);
         this.householderBeta[minor] = alpha;
         // A zero column, where alpha is 0, is left unchanged, which also avoids dividing by zero
         // below.
         if(alpha != 0.0D) {
            column[minor] -= alpha;

            for(int col = minor + 1; col < columns; ++col) {
               double[] other = this.qrFactors[col];
               double factor = 0.0D;

               for(int row = minor; row < rows; ++row) {
                  factor -= other[row] * column[row];
               }

               // Because vᵀv = −2·alpha·v[minor], the update a −= factor·v is the standard
               // reflection a − 2v(vᵀa)/(vᵀv).
               factor /= alpha * column[minor];

               for(int row = minor; row < rows; ++row) {
                  other[row] -= factor * column[row];
               }
            }
         }
      }

   }

   public Matrix3 getCovariance() {
      if(this.cachedQ == null) {
         int columns = this.qrFactors.length;
         int rows = this.qrFactors[0].length;
         this.cachedQ = MatrixUtils.create(rows, rows);

         // Rows beyond the last reflector start as identity rows.
         for(int minor = rows - 1; minor >= MathUtils.min(rows, columns); --minor) {
            this.cachedQ.set(minor, minor, 1.0D);
         }

         // Applies the reflectors in reverse onto the identity to build Q. A zero reflector is
         // skipped, matching the constructor's skip.
         for(int minor = MathUtils.min(rows, columns) - 1; minor >= 0; --minor) {
            double[] column = this.qrFactors[minor];
            this.cachedQ.set(minor, minor, 1.0D);
            if(column[minor] != 0.0D) {
               for(int col = minor; col < rows; ++col) {
                  double alpha = 0.0D;

                  for(int row = minor; row < rows; ++row) {
                     alpha -= this.cachedQ.getEntry(col, row) * column[row];
                  }

                  alpha /= this.householderBeta[minor] * column[minor];

                  for(int row = minor; row < rows; ++row) {
                     this.cachedQ.addAt(col, row, -alpha * column[row]);
                  }
               }
            }
         }
      }

      return this.cachedQ;
   }

   public Matrix3 getScale() {
      if(this.cachedQT == null) {
         this.cachedQT = this.getCovariance().transposed();
      }

      return this.cachedQT;
   }

   public Matrix3 getShift() {
      if(this.cachedPseudoInverse == null) {
         int columns = this.qrFactors.length;
         int rows = this.qrFactors[0].length;
         this.cachedPseudoInverse = MatrixUtils.create(rows, columns);

         for(int i = 0; i < rows; ++i) {
            for(int j = 0; j < MathUtils.min(i + 1, columns); ++j) {
               // Entry (i, j) for j ≤ i is the stored vector divided by −alpha, giving a
               // lower-trapezoidal matrix.
               this.cachedPseudoInverse.set(i, j, this.qrFactors[j][i] / -this.householderBeta[j]);
            }
         }
      }

      return this.cachedPseudoInverse;
   }
}
