/*
 * Abstract base for real matrices. Subclasses supply storage through get, set, create and the
 * visitor methods, and this class builds entry-wise operations on top of them. plus, minus and
 * times check sizes through MatrixUtils, then fill a new matrix from create, so the result has the
 * subclass's storage type and neither operand changes. setSubmatrix runs all its shape checks
 * before its first write.
 */
package unnamed;

/**
 * Base of the real matrices: the operations that work through single entries.
 */
public abstract class Kernel2 implements Matrix3 {
   /**
    * Does no size check; the dimensions are left to the subclass.
    */
   public Kernel2() {
   }

   /**
    * Only checks that both dimensions are at least 1 and throws otherwise, so (0, 3) fails; no
    * storage is allocated here, since that is the subclass's job.
    */
   public Kernel2(int rowCount, int columnCount) throws IllegalArgumentException {
      if (rowCount < 1 || columnCount < 1) {
         throw ExceptionFactory.create(ErrorMessages2.INSUFFICIENT_ROWS_AND_COLUMNS, rowCount, columnCount);
      }
   }

   public abstract double[][] getArrayCopy();

   public abstract double get(int row, int column) throws IndexException;

   public abstract void addAt(int row, int column, double increment) throws IndexException;

   public abstract void scaleAt(int row, int column, double factor) throws IndexException;

   public abstract Matrix3 copy();

   public abstract Matrix3 create(int rowCount, int columnCount) throws IllegalArgumentException;

   public abstract double[] times(double[] vector) throws IllegalArgumentException;

   public abstract double[] transposeTimes(double[] vector) throws IllegalArgumentException;

   public abstract double readSubmatrix(Sink visitor, int startRow, int endRow, int startColumn, int endColumn) throws IndexException, WriteException;

   public abstract double visitSubmatrix(Sink visitor, int startRow, int endRow, int startColumn, int endColumn) throws IndexException, WriteException;

   public abstract double visit(Sink visitor) throws WriteException;

   public abstract double visitColumnMajor(Sink visitor) throws WriteException;

   public abstract double mapSubmatrix(AlignTask visitor, int startRow, int endRow, int startColumn, int endColumn) throws IndexException, WriteException;

   public abstract double mapSubmatrixColumns(AlignTask visitor, int startRow, int endRow, int startColumn, int endColumn) throws IndexException, WriteException;

   public abstract double mapInPlace(AlignTask visitor) throws WriteException;

   public abstract double mapInPlaceColumnMajor(AlignTask visitor) throws WriteException;

   /**
    * Forwards to get, so a subclass that implements get also satisfies getEntry, which is what
    * this class uses to read the other operand.
    */
   public double getEntry(int row, int column) {
      return this.get(row, column);
   }

   /**
    * Copies one column into a new array of getRowCount() entries, row by row; a column out of
    * range is reported by get, not checked here.
    */
   public double[] getColumn(int column) {
      double[] out = new double[this.getRowCount()];
      for (int row = 0; row < out.length; row++) {
         out[row] = this.get(row, column);
      }
      return out;
   }

   public Matrix3 plus(Matrix3 other) throws IllegalArgumentException {
      // Throws before any work if the sizes differ; the sums go into a new matrix from create,
      // leaving both operands unchanged.
      MatrixUtils.checkSameSize(this, other);
      Matrix3 out = this.create(this.getRowCount(), this.getColumnCount());
      for (int row = 0; row < this.getRowCount(); row++) {
         for (int column = 0; column < this.getColumnCount(); column++) {
            out.set(row, column, this.get(row, column) + other.getEntry(row, column));
         }
      }
      return out;
   }

   public Matrix3 minus(Matrix3 other) throws IllegalArgumentException {
      // Entry-wise this minus other, with the same checks and the same way of creating the result
      // as plus.
      MatrixUtils.checkSameSize(this, other);
      Matrix3 out = this.create(this.getRowCount(), this.getColumnCount());
      for (int row = 0; row < this.getRowCount(); row++) {
         for (int column = 0; column < this.getColumnCount(); column++) {
            out.set(row, column, this.get(row, column) - other.getEntry(row, column));
         }
      }
      return out;
   }

   public Matrix3 times(Matrix3 other) throws IllegalArgumentException {
      // Requires this matrix's column count to equal other's row count; an m×n times an n×p matrix
      // gives an m×p result from create.
      MatrixUtils.checkMultipliable(this, other);
      Matrix3 out = this.create(this.getRowCount(), other.getColumnCount());
      for (int row = 0; row < this.getRowCount(); row++) {
         for (int column = 0; column < other.getColumnCount(); column++) {
            // Each result entry is the dot product of this row with other's column, so row [1, 2]
            // and column [3, 4] give 1*3 + 2*4 = 11.
            double sum = 0.0D;
            for (int k = 0; k < this.getColumnCount(); k++) {
               sum += this.get(row, k) * other.getEntry(k, column);
            }
            out.set(row, column, sum);
         }
      }
      return out;
   }

   public void setSubmatrix(double[][] subMatrix, int startRow, int startColumn) throws IndexException {
      int rowCount = subMatrix.length;
      // An empty array or an empty first row is rejected, because the block's width is taken from
      // row 0.
      if (rowCount == 0) {
         throw ExceptionFactory.create(ErrorMessages2.NO_ROWS);
      }
      int columnCount = subMatrix[0].length;
      if (columnCount == 0) {
         throw ExceptionFactory.create(ErrorMessages2.NO_COLUMNS);
      }
      // Every later row must match row 0's length, so a ragged array is rejected before anything
      // is written.
      for (int row = 1; row < rowCount; row++) {
         if (subMatrix[row].length != columnCount) {
            throw ExceptionFactory.create(ErrorMessages2.ROW_LENGTH_MISMATCH, columnCount, subMatrix[row].length);
         }
      }
      // Checks the last row and column the block reaches, so a 2×3 block at (1, 4) must fit rows 1
      // to 2 and columns 4 to 6.
      MatrixUtils.checkRanges(this, startRow, startRow + rowCount - 1, startColumn, startColumn + columnCount - 1);
      for (int row = 0; row < rowCount; row++) {
         for (int column = 0; column < columnCount; column++) {
            this.set(startRow + row, startColumn + column, subMatrix[row][column]);
         }
      }
   }
}
