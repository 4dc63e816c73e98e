/*
 * Stores a dense matrix in a rectangular double[][] indexed [row][column] and implements the
 * Kernel2/Matrix3 operations directly on it. Construction and setSubmatrix require at least one
 * row, at least one column and equal row lengths. The constructor taking copyArray false adopts
 * the caller's array, so changes on either side are shared. Arithmetic against another Matrix2
 * reads its array directly and wraps the fresh result without copying. Any other Matrix3 operand
 * goes to the superclass. Each traversal calls start once, then visit per entry in a fixed order,
 * and returns end's value.
 */
package unnamed;

import java.io.Serializable;

public class Matrix2 extends Kernel2 implements Serializable {
   private static final long serialVersionUID = -1067294169172445528L;
   /**
    * Holds the row-major storage. It is null only after the no-argument constructor, until
    * setSubmatrix fills it. Writes made through this public field or through getArray skip the
    * IndexException translation.
    */
   public double[][] data;

   /**
    * Allocates a zero-filled array of the given size after handing the same sizes to the
    * superclass constructor.
    */
   public Matrix2(int rowCount, int columnCount) throws IllegalArgumentException {
      super(rowCount, columnCount);
      this.data = new double[rowCount][columnCount];
   }

   /**
    * Copies array through setArray, which validates it. The caller's row arrays are not kept.
    */
   public Matrix2(double[][] array) throws IllegalArgumentException, NullPointerException {
      this.setArray(array);
   }

   public Matrix2(double[][] array, boolean copyArray) throws IllegalArgumentException, NullPointerException {
      // With copyArray false, the checks below mirror setSubmatrix, but the array itself becomes
      // the storage.
      if(copyArray) {
         this.setArray(array);
      } else {
         if(array == null) {
            throw new NullPointerException();
         }

         int rowCount = array.length;
         if(rowCount == 0) {
            throw ExceptionFactory.create(ErrorMessages2.NO_ROWS, new Object[0]);
         }

         int columnCount = array[0].length;
         if(columnCount == 0) {
            throw ExceptionFactory.create(ErrorMessages2.NO_COLUMNS, new Object[0]);
         }

         // Every row after the first must match the length of row 0. For example, {{1,2},{3}}
         // fails with expected 2 and found 1.
         for (int row = 1; row < rowCount; row++) {
            if (array[row].length != columnCount) {
               throw ExceptionFactory.create(ErrorMessages2.ROW_LENGTH_MISMATCH, columnCount, array[row].length);
            }
         }

         this.data = array;
      }

   }

   /**
    * Builds an n-by-1 column matrix. For example, {4,5,6} becomes the rows {4},{5},{6}.
    */
   public Matrix2(double[] vector) {
      int length = vector.length;
      this.data = new double[length][1];

      for (int row = 0; row < length; row++) {
         this.data[row][0] = vector[row];
      }

   }

   /**
    * Returns the internal array itself. Use getArrayCopy for an independent array.
    */
   public double[][] getArray() {
      return this.data;
   }

   @Override
   public double[][] getArrayCopy() {
      return this.copyData();
   }

   /**
    * Reports 0 while data is null, as after the no-argument constructor.
    */
   @Override
   public int getRowCount() {
      return this.data == null?0:this.data.length;
   }

   /**
    * The column count is taken from row 0 and relies on the rectangular shape enforced at
    * construction.
    */
   @Override
   public int getColumnCount() {
      return this.data != null && this.data[0] != null?this.data[0].length:0;
   }

   /**
    * Turns a raw array index failure into an IndexException carrying the requested indices and the
    * current dimensions.
    */
   @Override
   public double get(int row, int column) throws IndexException {
      try {
         return this.data[row][column];
      } catch (ArrayIndexOutOfBoundsException e) {
         throw new IndexException(ErrorMessages2.ENTRY_OUT_OF_RANGE, row, column, this.getRowCount(), this.getColumnCount());
      }
   }

   /**
    * Overwrites one entry, with the same IndexException translation as get.
    */
   @Override
   public void set(int row, int column, double value) throws IndexException {
      try {
         this.data[row][column] = value;
      } catch (ArrayIndexOutOfBoundsException e) {
         throw new IndexException(ErrorMessages2.ENTRY_OUT_OF_RANGE, row, column, this.getRowCount(), this.getColumnCount());
      }
   }

   /**
    * Adds increment to the stored entry in place, with the same error translation as get.
    */
   @Override
   public void addAt(int row, int column, double increment) throws IndexException {
      try {
         this.data[row][column] += increment;
      } catch (ArrayIndexOutOfBoundsException e) {
         throw new IndexException(ErrorMessages2.ENTRY_OUT_OF_RANGE, row, column, this.getRowCount(), this.getColumnCount());
      }
   }

   /**
    * Multiplies the stored entry by factor in place, with the same error translation as get.
    */
   @Override
   public void scaleAt(int row, int column, double factor) throws IndexException {
      try {
         this.data[row][column] *= factor;
      } catch (ArrayIndexOutOfBoundsException e) {
         throw new IndexException(ErrorMessages2.ENTRY_OUT_OF_RANGE, row, column, this.getRowCount(), this.getColumnCount());
      }
   }

   /**
    * Adds entry by entry after checkSameSize, so other.data can be indexed with this matrix's
    * bounds. For example, {{1,2}} plus {{3,4}} gives {{4,6}}.
    */
   public Matrix2 plus(Matrix2 other) throws IllegalArgumentException {
      MatrixUtils.checkSameSize(this, other);
      int rowCount = this.getRowCount();
      int columnCount = this.getColumnCount();
      double[][] result = new double[rowCount][columnCount];

      for (int row = 0; row < rowCount; row++) {
         double[] thisRow = this.data[row];
         double[] otherRow = other.data[row];
         double[] resultRow = result[row];

         for (int column = 0; column < columnCount; column++) {
            resultRow[column] = thisRow[column] + otherRow[column];
         }
      }

      // The result array was built just above, so wrapping it without a copy is enough.
      return new Matrix2(result, false);
   }

   /**
    * Takes the array-based path when other is a Matrix2. A ClassCastException from the cast sends
    * the call to the generic superclass version instead.
    */
   @Override
   public Matrix3 plus(Matrix3 other) throws IllegalArgumentException {
      try {
         return this.plus((Matrix2)other);
      } catch (ClassCastException e) {
         return super.plus(other);
      }
   }

   /**
    * Subtracts other from this entry by entry after the size check. For example, {{5,3}} minus
    * {{1,1}} gives {{4,2}}.
    */
   public Matrix2 minus(Matrix2 other) throws IllegalArgumentException {
      MatrixUtils.checkSameSize(this, other);
      int rowCount = this.getRowCount();
      int columnCount = this.getColumnCount();
      double[][] result = new double[rowCount][columnCount];

      for (int row = 0; row < rowCount; row++) {
         double[] thisRow = this.data[row];
         double[] otherRow = other.data[row];
         double[] resultRow = result[row];

         for (int column = 0; column < columnCount; column++) {
            resultRow[column] = thisRow[column] - otherRow[column];
         }
      }

      return new Matrix2(result, false);
   }

   /**
    * Uses the same cast-or-fallback dispatch as plus(Matrix3).
    */
   @Override
   public Matrix3 minus(Matrix3 other) throws IllegalArgumentException {
      try {
         return this.minus((Matrix2)other);
      } catch (ClassCastException e) {
         return super.minus(other);
      }
   }

   /**
    * Entry (i,j) is the sum of this[i][k]*other[k][j] over this matrix's columns, so a 2x3 times a
    * 3x4 gives a 2x4. For example, {{1,2}} times {{3},{4}} gives {{11}}. checkMultipliable runs
    * first.
    */
   public Matrix2 times(Matrix2 other) throws IllegalArgumentException {
      MatrixUtils.checkMultipliable(this, other);
      int rowCount = this.getRowCount();
      int columnCount = other.getColumnCount();
      int innerCount = this.getColumnCount();
      double[][] result = new double[rowCount][columnCount];

      for (int row = 0; row < rowCount; row++) {
         double[] thisRow = this.data[row];
         double[] resultRow = result[row];

         for (int column = 0; column < columnCount; column++) {
            double sum = 0.0D;

            for (int k = 0; k < innerCount; k++) {
               sum += thisRow[k] * other.data[k][column];
            }

            resultRow[column] = sum;
         }
      }

      return new Matrix2(result, false);
   }

   /**
    * Uses the same cast-or-fallback dispatch as plus(Matrix3).
    */
   @Override
   public Matrix3 times(Matrix3 other) throws IllegalArgumentException {
      try {
         return this.times((Matrix2)other);
      } catch (ClassCastException e) {
         return super.times(other);
      }
   }

   /**
    * copyData already returns an independent array, so passing false avoids copying it a second
    * time.
    */
   @Override
   public Matrix3 copy() {
      return new Matrix2(this.copyData(), false);
   }

   /**
    * Returns a new zero-filled Matrix2 of the requested size that shares nothing with this one.
    */
   @Override
   public Matrix3 create(int rowCount, int columnCount) throws IllegalArgumentException {
      return new Matrix2(rowCount, columnCount);
   }

   /**
    * Computes result[i] as the sum of data[i][j]*vector[j], so the vector length must equal the
    * column count. For example, {{1,2},{3,4}} times {1,1} gives {3,7}.
    */
   @Override
   public double[] times(double[] vector) throws IllegalArgumentException {
      int rowCount = this.getRowCount();
      int columnCount = this.getColumnCount();
      if(vector.length != columnCount) {
         throw ExceptionFactory.create(ErrorMessages2.VECTOR_LENGTH_MISMATCH, new Object[]{Integer.valueOf(vector.length), Integer.valueOf(columnCount)});
      } else {
         double[] result = new double[rowCount];

         for (int row = 0; row < rowCount; row++) {
            double[] rowData = this.data[row];
            double sum = 0.0D;

            for (int column = 0; column < columnCount; column++) {
               sum += rowData[column] * vector[column];
            }

            result[row] = sum;
         }

         return result;
      }
   }

   /**
    * Computes the transpose times vector without building the transpose: result[j] is the sum of
    * data[i][j]*vector[i]. The vector length must therefore equal the row count. For example,
    * {{1,2},{3,4}} with {1,1} gives {4,6}.
    */
   @Override
   public double[] transposeTimes(double[] vector) throws IllegalArgumentException {
      int rowCount = this.getRowCount();
      int columnCount = this.getColumnCount();
      if(vector.length != rowCount) {
         throw ExceptionFactory.create(ErrorMessages2.VECTOR_LENGTH_MISMATCH, new Object[]{Integer.valueOf(vector.length), Integer.valueOf(rowCount)});
      } else {
         double[] result = new double[columnCount];

         for (int column = 0; column < columnCount; column++) {
            double sum = 0.0D;

            for (int row = 0; row < rowCount; row++) {
               sum += this.data[row][column] * vector[row];
            }

            result[column] = sum;
         }

         return result;
      }
   }

   /**
    * Reads the inclusive block rows startRow..endRow and columns startColumn..endColumn column by
    * column, with the row index varying fastest. For example, rows 0..1 and columns 0..1 are
    * visited as (0,0), (1,0), (0,1), (1,1). start receives the full dimensions plus the block
    * bounds.
    */
   @Override
   public double readSubmatrix(Sink visitor, int startRow, int endRow, int startColumn, int endColumn) throws IndexException, WriteException {
      MatrixUtils.checkRanges(this, startRow, endRow, startColumn, endColumn);
      visitor.start(this.getRowCount(), this.getColumnCount(), startRow, endRow, startColumn, endColumn);

      for (int column = startColumn; column <= endColumn; column++) {
         for (int row = startRow; row <= endRow; row++) {
            visitor.visit(row, column, this.data[row][column]);
         }
      }

      return visitor.end();
   }

   /**
    * Reads the same inclusive block with the same start/end contract, but row by row: (0,0),
    * (0,1), (1,0), (1,1). Entries are not modified.
    */
   @Override
   public double visitSubmatrix(Sink visitor, int startRow, int endRow, int startColumn, int endColumn) throws IndexException, WriteException {
      MatrixUtils.checkRanges(this, startRow, endRow, startColumn, endColumn);
      visitor.start(this.getRowCount(), this.getColumnCount(), startRow, endRow, startColumn, endColumn);

      for (int row = startRow; row <= endRow; row++) {
         double[] rowData = this.data[row];

         for (int column = startColumn; column <= endColumn; column++) {
            visitor.visit(row, column, rowData[column]);
         }
      }

      return visitor.end();
   }

   /**
    * Makes a read-only row-major pass over every entry. The whole matrix is announced as the block
    * 0..rowCount-1 by 0..columnCount-1.
    */
   @Override
   public double visit(Sink visitor) throws WriteException {
      int rowCount = this.getRowCount();
      int columnCount = this.getColumnCount();
      visitor.start(rowCount, columnCount, 0, rowCount - 1, 0, columnCount - 1);

      for (int row = 0; row < rowCount; row++) {
         double[] rowData = this.data[row];

         for (int column = 0; column < columnCount; column++) {
            visitor.visit(row, column, rowData[column]);
         }
      }

      return visitor.end();
   }

   /**
    * Makes a read-only pass over every entry, finishing each column before moving to the next.
    */
   @Override
   public double visitColumnMajor(Sink visitor) throws WriteException {
      int rowCount = this.getRowCount();
      int columnCount = this.getColumnCount();
      visitor.start(rowCount, columnCount, 0, rowCount - 1, 0, columnCount - 1);

      for (int column = 0; column < columnCount; column++) {
         for (int row = 0; row < rowCount; row++) {
            visitor.visit(row, column, this.data[row][column]);
         }
      }

      return visitor.end();
   }

   /**
    * Replaces each entry of the inclusive block, row by row, with whatever visitor.visit returns
    * for that position and its old value.
    */
   @Override
   public double mapSubmatrix(AlignTask visitor, int startRow, int endRow, int startColumn, int endColumn) throws IndexException, WriteException {
      MatrixUtils.checkRanges(this, startRow, endRow, startColumn, endColumn);
      visitor.start(this.getRowCount(), this.getColumnCount(), startRow, endRow, startColumn, endColumn);

      for (int row = startRow; row <= endRow; row++) {
         double[] rowData = this.data[row];

         for (int column = startColumn; column <= endColumn; column++) {
            rowData[column] = visitor.visit(row, column, rowData[column]);
         }
      }

      return visitor.end();
   }

   /**
    * Does the same in-place replacement as mapSubmatrix, but the block is walked column by column.
    */
   @Override
   public double mapSubmatrixColumns(AlignTask visitor, int startRow, int endRow, int startColumn, int endColumn) throws IndexException, WriteException {
      MatrixUtils.checkRanges(this, startRow, endRow, startColumn, endColumn);
      visitor.start(this.getRowCount(), this.getColumnCount(), startRow, endRow, startColumn, endColumn);

      for (int column = startColumn; column <= endColumn; column++) {
         for (int row = startRow; row <= endRow; row++) {
            double[] rowData = this.data[row];
            rowData[column] = visitor.visit(row, column, rowData[column]);
         }
      }

      return visitor.end();
   }

   /**
    * Rewrites every entry in row-major order using the value visitor.visit returns.
    */
   @Override
   public double mapInPlace(AlignTask visitor) throws WriteException {
      int rowCount = this.getRowCount();
      int columnCount = this.getColumnCount();
      visitor.start(rowCount, columnCount, 0, rowCount - 1, 0, columnCount - 1);

      for (int row = 0; row < rowCount; row++) {
         double[] rowData = this.data[row];

         for (int column = 0; column < columnCount; column++) {
            rowData[column] = visitor.visit(row, column, rowData[column]);
         }
      }

      return visitor.end();
   }

   /**
    * Rewrites every entry column by column using the value visitor.visit returns.
    */
   @Override
   public double mapInPlaceColumnMajor(AlignTask visitor) throws WriteException {
      int rowCount = this.getRowCount();
      int columnCount = this.getColumnCount();
      visitor.start(rowCount, columnCount, 0, rowCount - 1, 0, columnCount - 1);

      for (int column = 0; column < columnCount; column++) {
         for (int row = 0; row < rowCount; row++) {
            double[] rowData = this.data[row];
            rowData[column] = visitor.visit(row, column, rowData[column]);
         }
      }

      return visitor.end();
   }

   /**
    * While storage is null, this call creates it. The block must start at row 0 and column 0,
    * passes the same emptiness and row-length checks as the constructors, and becomes the whole
    * matrix. Once storage exists, the superclass version writes into it.
    */
   @Override
   public void setSubmatrix(double[][] subMatrix, int startRow, int startColumn) throws IndexException {
      if(this.data == null) {
         if(startRow > 0) {
            throw ExceptionFactory.illegalState(ErrorMessages2.ROWS_NOT_INITIALIZED, startRow);
         }

         if(startColumn > 0) {
            throw ExceptionFactory.illegalState(ErrorMessages2.COLUMNS_NOT_INITIALIZED, startColumn);
         }

         int rowCount = subMatrix.length;
         if(rowCount == 0) {
            throw ExceptionFactory.create(ErrorMessages2.NO_ROWS, new Object[0]);
         }

         int columnCount = subMatrix[0].length;
         if(columnCount == 0) {
            throw ExceptionFactory.create(ErrorMessages2.NO_COLUMNS, new Object[0]);
         }

         this.data = new double[subMatrix.length][columnCount];

         for (int row = 0; row < this.data.length; row++) {
            if (subMatrix[row].length != columnCount) {
               throw ExceptionFactory.create(ErrorMessages2.ROW_LENGTH_MISMATCH, columnCount, subMatrix[row].length);
            }

            // Rows are copied element by element, so the matrix never shares subMatrix's row
            // arrays.
            System.arraycopy(subMatrix[row], 0, this.data[row + startRow], startColumn, columnCount);
         }
      } else {
         super.setSubmatrix(subMatrix, startRow, startColumn);
      }

   }

   /**
    * Initializes from array only because data is still null in the constructor that calls it.
    */
   private void setArray(double[][] array) {
      this.setSubmatrix(array, 0, 0);
   }

   /**
    * Makes a deep copy row by row into a new array sized from the current dimensions, so writes to
    * the copy never reach data.
    */
   private double[][] copyData() {
      int rowCount = this.getRowCount();
      double[][] copy = new double[rowCount][this.getColumnCount()];

      for (int row = 0; row < rowCount; row++) {
         System.arraycopy(this.data[row], 0, copy[row], 0, this.data[row].length);
      }

      return copy;
   }

   /**
    * Leaves data null. The first setSubmatrix call then defines the size.
    */
   public Matrix2() {
   }
}
