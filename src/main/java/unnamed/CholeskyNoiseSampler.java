/*
 * Draws correlated random vectors by first factoring a covariance matrix into a rectangular factor
 * F whose product with its transpose reproduces the covariance, down to the small threshold. Each
 * getValues call then multiplies F by fresh scalar noise and adds the mean. factorize must run
 * before the noise buffer is allocated, because the buffer length equals the rank it computes.
 * After construction the mean, factor, rank and buffer are fixed for the object's life; only the
 * buffer contents change from call to call.
 */
package unnamed;

public class CholeskyNoiseSampler implements VectorSource {
   private final ValueSource2 noiseSource;
   /**
    * An order × rank matrix whose rows are back in the covariance's original variable order,
    * because the pivoting is undone when the rows are written.
    */
   private Matrix3 factor;
   private final double[] mean;
   private int rank;
   /**
    * Scratch space of length rank that every getValues call reuses, so concurrent calls on one
    * instance share it.
    */
   private final double[] noiseBuffer;

   /**
    * Zero-mean variant; the dimension comes from the covariance's row count alone, so every row
    * must have at least that many columns.
    */
   public CholeskyNoiseSampler(Matrix3 covariance, double small, ValueSource2 source) throws NotPositiveDefiniteException {
      int order = covariance.getRowCount();
      this.mean = new double[order];

      for (int i = 0; i < order; ++i) {
         this.mean[i] = 0.0D;
      }

      // Factorization sets rank, and the buffer allocation two lines below depends on it.
      this.factorize(covariance, small);
      this.noiseSource = source;
      this.noiseBuffer = new double[this.rank];
   }

   public Matrix3 getFactor() {
      return this.factor;
   }

   public ValueSource2 getNoiseSource() {
      return this.noiseSource;
   }

   // Pivoted Cholesky decomposition; the rank stops growing once the remaining diagonal drops below small.
   private void factorize(Matrix3 covariance, double small) throws NotPositiveDefiniteException {
      int order = covariance.getRowCount();
      // Works on a copy so the caller's matrix is untouched; as each column is eliminated, the
      // copy's diagonal is overwritten with the variance still left to explain.
      double[][] data = covariance.getArrayCopy();
      double[][] lower = new double[order][order];
      int[] swap = new int[order];
      // index maps each permuted position to an original row, and swap records which position was
      // exchanged with the current one at each step.
      int[] index = new int[order];

      for (int i = 0; i < order; ++i) {
         index[i] = i;
      }

      this.rank = 0;
      boolean loop = true;

      while (loop) {
         swap[this.rank] = this.rank;

         // Picks the remaining position with the largest current diagonal as the next pivot.
         for (int i = this.rank + 1; i < order; ++i) {
            int ii = index[i];
            int isr = index[swap[this.rank]];
            if (data[ii][ii] > data[isr][isr]) {
               swap[this.rank] = i;
            }
         }

         if (swap[this.rank] != this.rank) {
            int tmp = index[this.rank];
            index[this.rank] = index[swap[this.rank]];
            index[swap[this.rank]] = tmp;
         }

         int ir = index[this.rank];
         // A pivot below small ends the loop: if the very first pivot is that small, the matrix
         // has no usable variance, and any remaining diagonal below -small marks it indefinite
         // rather than merely low-rank.
         if (data[ir][ir] < small) {
            if (this.rank == 0) {
               throw new NotPositiveDefiniteException();
            }

            for (int i = this.rank; i < order; ++i) {
               if (data[index[i]][index[i]] < -small) {
                  throw new NotPositiveDefiniteException();
               }
            }

            ++this.rank;
            loop = false;
            continue;
         }

         double sqrt = MathUtils.sqrt(data[ir][ir]);
         lower[this.rank][this.rank] = sqrt;
         double inverse = 1.0D / sqrt;

         for (int i = this.rank + 1; i < order; ++i) {
            int ii = index[i];
            // entry is the new factor value for row i; its square is taken off that row's
            // remaining diagonal, and the off-diagonal updates below keep data symmetric for the
            // next pivot.
            double entry = inverse * data[ii][ir];
            lower[i][this.rank] = entry;
            data[ii][ii] -= entry * entry;

            for (int j = this.rank + 1; j < i; ++j) {
               int ij = index[j];
               double updated = data[ii][ij] - entry * lower[j][this.rank];
               data[ii][ij] = updated;
               data[ij][ii] = updated;
            }
         }

         // At full rank the loop ends once every position has been pivoted.
         loop = ++this.rank < order;
      }

      // Rows are written at index[i] to undo the pivoting. Example: for a diagonal covariance (1,
      // 4), variable 1 is pivoted first with sqrt 2 and variable 0 next with sqrt 1, giving factor
      // rows [0, 1] and [2, 0], whose product with the transpose is diag(1, 4).
      this.factor = MatrixUtils.create(order, this.rank);

      for (int i = 0; i < order; ++i) {
         for (int j = 0; j < this.rank; ++j) {
            this.factor.set(index[i], j, lower[i][j]);
         }
      }
   }

   public double[] getValues() {
      // One noise draw per factor column, so the source is called rank times for each vector.
      for (int i = 0; i < this.rank; ++i) {
         this.noiseBuffer[i] = this.noiseSource.getValue();
      }

      // A new array is built on each call, so later calls do not overwrite vectors already
      // returned.
      double[] values = new double[this.mean.length];

      for (int i = 0; i < values.length; ++i) {
         values[i] = this.mean[i];

         for (int j = 0; j < this.rank; ++j) {
            values[i] += this.factor.getEntry(i, j) * this.noiseBuffer[j];
         }
      }

      return values;
   }

   /**
    * The length check runs before factorization, so a mismatch throws DimensionException without
    * factoring; the mean is cloned, so later changes to the caller's array have no effect.
    */
   public CholeskyNoiseSampler(double[] mean, Matrix3 covariance, double small, ValueSource2 source) throws NotPositiveDefiniteException, DimensionException {
      int order = covariance.getRowCount();
      if (mean.length != order) {
         throw new DimensionException(mean.length, order);
      } else {
         this.mean = (double[]) mean.clone();
         this.factorize(covariance, small);
         this.noiseSource = source;
         this.noiseBuffer = new double[this.rank];
      }
   }

   public int getRank() {
      return this.rank;
   }
}
