/*
 * A matrix of doubles addressed by zero-based row and column. getSubMatrix and transposed fill a
 * matrix from MatrixUtils.create one entry at a time through getEntry and set, so they work on any
 * implementation at the cost of one call per entry.
 */
package unnamed;

public interface Matrix3 {
    int getRowCount();

    int getColumnCount();

    double[] getColumn(int column);

    double getEntry(int row, int column);

    void set(int row, int column, double value);

    double[][] getArrayCopy();

    void addAt(int row, int column, double increment);

    Matrix3 times(Matrix3 other);

    double[] times(double[] vector);

    double visitSubmatrix(Sink visitor, int startRow, int endRow, int startColumn, int endColumn);

    default Matrix3 getSubMatrix(int startRow, int endRow, int startColumn, int endColumn) {
        // Bounds are inclusive at both ends: rows 1 to 2 and columns 0 to 2 give a 2×3 result
        // whose entry (0, 0) is this matrix's (1, 0).
        MatrixUtils.checkRanges(this, startRow, endRow, startColumn, endColumn);
        Matrix3 result = MatrixUtils.create(endRow - startRow + 1, endColumn - startColumn + 1);
        for (int row = startRow; row <= endRow; row++) {
            for (int column = startColumn; column <= endColumn; column++) {
                result.set(row - startRow, column - startColumn, getEntry(row, column));
            }
        }
        return result;
    }

    default void setColumn(int column, double[] values) {
        // values needs at least getRowCount() entries; any extra ones are ignored.
        for (int row = 0; row < getRowCount(); row++) {
            set(row, column, values[row]);
        }
    }

    default boolean isSquare() {
        return getRowCount() == getColumnCount();
    }

    default Matrix3 transposed() {
        Matrix3 result = MatrixUtils.create(getColumnCount(), getRowCount());
        for (int row = 0; row < getRowCount(); row++) {
            for (int column = 0; column < getColumnCount(); column++) {
                result.set(column, row, getEntry(row, column));
            }
        }
        return result;
    }
}
