/*
 * Householder reduction of a square matrix to symmetric tridiagonal form. The constructor takes
 * the matrix's array through getArrayCopy, and decompose overwrites that array row by row with the
 * Householder vectors while it fills diagonal and offDiagonal. getR rebuilds the tridiagonal
 * matrix from those two arrays, getQ accumulates the stored vectors into the transform, and getS
 * is Q transposed. Each matrix is built on first request and then cached. Only the upper triangle
 * of the input is read, so the input is in effect treated as symmetric.
 */
package unnamed;

import java.util.Arrays;

public class HouseholderDecomposition {
   private Matrix3 cachedS;
   private Matrix3 cachedQ;
   private final double[] diagonal;
   private final double[][] householderVectors;
   /**
    * Holds n - 1 values; entry k sits between diagonal entries k and k + 1.
    */
   private final double[] offDiagonal;
   private Matrix3 cachedR;

   public Matrix3 getQ() {
      if (this.cachedQ == null) {
         int n = this.householderVectors.length;
         this.cachedQ = MatrixUtils.create(n, n);

         // Works backwards, so each step only changes the trailing block from index i on, which
         // later passes of this loop do not revisit.
         for(int i = n - 1; i >= 1; --i) {
            double[] hv = this.householderVectors[i - 1];
            // Computed before the zero check; when hv[i] is 0 the division yields infinity, but
            // beta is then never used.
            double beta = 1.0 / (this.offDiagonal[i - 1] * hv[i]);
            this.cachedQ.set(i, i, 1.0);
            // hv[i] is zero only when decompose skipped this reflection because alpha was 0, which
            // leaves just the 1 on the diagonal.
            if (hv[i] != 0.0) {
               double t = 1.0 / this.offDiagonal[i - 1];
               this.cachedQ.set(i, i, 1.0 + t * hv[i]);

               int j;
               for(j = i + 1; j < n; ++j) {
                  this.cachedQ.set(i, j, t * hv[j]);
               }

               for(j = i + 1; j < n; ++j) {
                  t = 0.0;

                  for(int k = i + 1; k < n; ++k) {
                     t += this.cachedQ.getEntry(j, k) * hv[k];
                  }

                  t *= beta;
                  this.cachedQ.set(j, i, t * hv[i]);

                  for(int k = i + 1; k < n; ++k) {
                     this.cachedQ.addAt(j, k, t * hv[k]);
                  }
               }
            }
         }

         // Row and column 0 are never touched by any reflection, so only their corner 1 is set.
         this.cachedQ.set(0, 0, 1.0);
      }

      return this.cachedQ;
   }

   public double[] getOffDiagonal() {
      return this.offDiagonal;
   }

   public Matrix3 getR() {
      if (this.cachedR == null) {
         int n = this.diagonal.length;
         this.cachedR = MatrixUtils.create(n, n);

         for(int i = 0; i < n; ++i) {
            // Symmetric: offDiagonal[i - 1] goes both below and above the diagonal, e.g.
            // offDiagonal[0] fills (1,0) and (0,1).
            this.cachedR.set(i, i, this.diagonal[i]);
            if (i > 0) {
               this.cachedR.set(i, i - 1, this.offDiagonal[i - 1]);
            }

            if (i < this.diagonal.length - 1) {
               this.cachedR.set(i, i + 1, this.offDiagonal[i]);
            }
         }
      }

      return this.cachedR;
   }

   public HouseholderDecomposition(Matrix3 matrix) throws IntPairValue {
      if (!matrix.isSquare()) {
         throw new IntPairValue(matrix.getRowCount(), matrix.getColumnCount());
      } else {
         // For a 0-by-0 input, order - 1 is negative and allocating offDiagonal throws
         // NegativeArraySizeException.
         int order = matrix.getRowCount();
         this.householderVectors = matrix.getArrayCopy();
         this.diagonal = new double[order];
         this.offDiagonal = new double[order - 1];
         this.cachedS = null;
         this.cachedQ = null;
         this.cachedR = null;
         this.decompose();
      }
   }

   private void decompose() {
      int n = this.householderVectors.length;
      double[] work = new double[n];

      for(int k = 0; k < n - 1; ++k) {
         double[] row = this.householderVectors[k];
         this.diagonal[k] = row[k];
         double norm = 0.0;

         int i;
         for(i = k + 1; i < n; ++i) {
            double x = row[i];
            norm += x * x;
         }

         // Sign opposite to row[k + 1], so the subtraction below adds magnitudes instead of
         // cancelling; e.g. row[k + 1] = 3 and norm 25 give alpha -5 and a shifted value of 8.
         double alpha = row[k + 1] > 0.0 ? -MathUtils.sqrt(norm) : MathUtils.sqrt(norm);
         this.offDiagonal[k] = alpha;
         // alpha is 0 only when every entry right of the diagonal in this row is already 0, so
         // there is nothing to reflect.
         if (alpha != 0.0) {
            row[k + 1] -= alpha;
            // Uses the already shifted row[k + 1]; the subtraction must come first.
            double beta = -1.0 / (alpha * row[k + 1]);
            // Cleared from k + 1 because work still holds values from the previous column.
            Arrays.fill(work, k + 1, n, 0.0);

            // Reads only j >= i. Each off-diagonal rj feeds work[i] through acc and also work[j],
            // standing in for the mirrored lower entry.
            for(i = k + 1; i < n; ++i) {
               double[] rowI = this.householderVectors[i];
               double ri = row[i];
               double acc = rowI[i] * ri;

               int j;
               for(j = i + 1; j < n; ++j) {
                  double rj = rowI[j];
                  acc += rj * row[j];
                  work[j] += rj * ri;
               }

               work[i] = beta * (work[i] + acc);
            }

            double dotSum = 0.0;
            for(i = k + 1; i < n; ++i) {
               dotSum += work[i] * row[i];
            }

            // Correction from the vector's own product; it turns work into the second vector of
            // the rank-two update.
            dotSum *= beta / 2.0;

            for(i = k + 1; i < n; ++i) {
               work[i] -= dotSum * row[i];
            }

            // The symmetric rank-two update changes only the upper triangle (j >= i) of the
            // trailing block, matching what the next pass reads.
            for(i = k + 1; i < n; ++i) {
               double[] rowX = this.householderVectors[i];

               for(int j = i; j < n; ++j) {
                  rowX[j] -= row[i] * work[j] + work[i] * row[j];
               }
            }
         }
      }

      // The last diagonal entry has no reflection after it, so it is read directly from the
      // reduced array.
      this.diagonal[n - 1] = this.householderVectors[n - 1][n - 1];
   }

   public Matrix3 getS() {
      if (this.cachedS == null) {
         // Built through getQ, so this also fills the Q cache.
         this.cachedS = this.getQ().transposed();
      }

      return this.cachedS;
   }

   public double[][] getHouseholderVectors() {
      return this.householderVectors;
   }

   public double[] getDiagonal() {
      return this.diagonal;
   }
}
