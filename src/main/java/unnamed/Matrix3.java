package unnamed;

public interface Matrix3 {
    int getRowCount();

    int getColumnCount();

    double[] getColumn(int column);

    double getEntry(int row, int column);

    void set(int row, int column, double value);

    double[][] getArrayCopy();

    void addAt(int row, int column, double increment);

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
