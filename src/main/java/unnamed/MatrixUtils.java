package unnamed;

public class MatrixUtils {
   public static void checkSameSize(Matrix3 left, Matrix3 right) {
      if (left.getRowCount() != right.getRowCount() || left.getColumnCount() != right.getColumnCount()) {
         throw ExceptionFactory.create(ErrorMessages2.DIMENSION_MISMATCH, left.getRowCount(), left.getColumnCount(), right.getRowCount(), right.getColumnCount());
      }
   }

   public static void checkMultipliable(Matrix3 left, Matrix3 right) {
      if (left.getColumnCount() != right.getRowCount()) {
         throw ExceptionFactory.create(ErrorMessages2.DIMENSION_MISMATCH, left.getRowCount(), left.getColumnCount(), right.getRowCount(), right.getColumnCount());
      }
   }

   public static void checkRanges(Matrix3 m, int startRow, int endRow, int startColumn, int endColumn) {
      if (startRow < 0 || endRow < startRow || endRow >= m.getRowCount()
            || startColumn < 0 || endColumn < startColumn || endColumn >= m.getColumnCount()) {
         throw new IndexException(ErrorMessages2.ENTRY_OUT_OF_RANGE, startRow, endRow, startColumn, endColumn);
      }
   }

   public static Matrix3 create(int rowCount, int columnCount) {
      return new Matrix2(rowCount, columnCount);
   }

   public static Matrix3 identity(int dimension) {
      Matrix3 result = create(dimension, dimension);
      for (int i = 0; i < dimension; i++) {
         result.set(i, i, 1.0);
      }
      return result;
   }

   private MatrixUtils() {
   }
}
