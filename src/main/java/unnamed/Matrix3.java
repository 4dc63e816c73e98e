package unnamed;

public interface Matrix3 {
    int getRowCount();

    int getColumnCount();

    double[] getColumn(int column);

    double getEntry(int row, int column);

    void set(int row, int column, double value);

    double[][] getArrayCopy();

    void addAt(int row, int column, double increment);
}
