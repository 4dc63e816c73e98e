package unnamed;

public interface Matrix3 {
    int getRowCount();

    int getColumnCount();

    double[] getColumn(int column);

    double getEntry(int row, int column);

    void set(int row, int column, double value);

    /** A copy of the entries, row by row. */
    default double[][] getData() {
        double[][] data = new double[getRowCount()][getColumnCount()];
        for (int row = 0; row < data.length; row++) {
            for (int column = 0; column < data[row].length; column++) {
                data[row][column] = getEntry(row, column);
            }
        }
        return data;
    }
}
