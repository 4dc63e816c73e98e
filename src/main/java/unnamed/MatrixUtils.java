/*
 * Static guards and factories for Matrix3. The checks throw with both operands' row and column
 * counts before an operation goes ahead, and the factories build Matrix2 instances. writeVector
 * and readVector stream a NumberVector as a count followed by its entries.
 */
package unnamed;

public class MatrixUtils {
   public static void checkSameSize(Matrix3 left, Matrix3 right) {
      if (left.getRowCount() != right.getRowCount() || left.getColumnCount() != right.getColumnCount()) {
         throw ExceptionFactory.create(ErrorMessages2.DIMENSION_MISMATCH, left.getRowCount(), left.getColumnCount(), right.getRowCount(), right.getColumnCount());
      }
   }

   public static void checkMultipliable(Matrix3 left, Matrix3 right) {
      // Only the inner dimensions must match: 2×3 times 3×5 passes, while 2×3 times 2×3 throws.
      if (left.getColumnCount() != right.getRowCount()) {
         throw ExceptionFactory.create(ErrorMessages2.DIMENSION_MISMATCH, left.getRowCount(), left.getColumnCount(), right.getRowCount(), right.getColumnCount());
      }
   }

   public static void checkRanges(Matrix3 m, int startRow, int endRow, int startColumn, int endColumn) {
      // End indices are inclusive and may not be below the start, so at least one row and one
      // column are always selected; on a 3×4 matrix, rows 0 to 2 pass and endRow 3 throws.
      if (startRow < 0 || endRow < startRow || endRow >= m.getRowCount()
            || startColumn < 0 || endColumn < startColumn || endColumn >= m.getColumnCount()) {
         throw new IndexException(ErrorMessages2.ENTRY_OUT_OF_RANGE, startRow, endRow, startColumn, endColumn);
      }
   }

   public static Matrix3 create(int rowCount, int columnCount) {
      return new Matrix2(rowCount, columnCount);
   }

   public static Matrix3 diagonalMatrix(double[] diagonal) {
      // Only the diagonal is set; every other entry keeps whatever value the created matrix starts
      // with.
      Matrix3 result = create(diagonal.length, diagonal.length);
      for (int i = 0; i < diagonal.length; i++) {
         result.set(i, i, diagonal[i]);
      }
      return result;
   }

   public static Matrix3 identity(int dimension) {
      Matrix3 result = create(dimension, dimension);
      for (int i = 0; i < dimension; i++) {
         result.set(i, i, 1.0);
      }
      return result;
   }

   public static Matrix3 wrapDoubleGrid(double[][] data) {
      return new Matrix2(data);
    }

   // writes the dimension and the entries of a vector
   public static void writeVector(NumberVector vector, java.io.ObjectOutputStream out) throws java.io.IOException {
      out.writeInt(vector.getDimension());
      for (int i = 0; i < vector.getDimension(); i++) {
         out.writeDouble(vector.getEntry(i));
      }
   }

   // reads a vector written by writeVector into the named (final, transient) field of the instance
   public static void readVector(Object instance, String fieldName, java.io.ObjectInputStream in) throws ClassNotFoundException, java.io.IOException {
      // The count written first sizes the array; a negative count fails at allocation with
      // NegativeArraySizeException.
      double[] data = new double[in.readInt()];
      for (int i = 0; i < data.length; i++) {
         data[i] = in.readDouble();
      }
      try {
         // getDeclaredField looks only at the instance's own class, not at its superclasses.
         // setAccessible lets the assignment reach a private or final field, and reflection
         // failures come back as IOException.
         java.lang.reflect.Field field = instance.getClass().getDeclaredField(fieldName);
         field.setAccessible(true);
         field.set(instance, new ArrayNumberVector(data, false));
      } catch (NoSuchFieldException | IllegalAccessException e) {
         throw new java.io.IOException(e);
      }
   }

   private MatrixUtils() {
   }
}
