package unnamed;

public class DenseMatrix implements Matrix3 {
    private final double[][] data;

    public DenseMatrix(int rowCount, int columnCount) {
        data = new double[rowCount][columnCount];
    }

    public DenseMatrix(double[][] values) {
        data = new double[values.length][];
        for (int i = 0; i < values.length; i++) {
            data[i] = values[i].clone();
        }
    }

    public int getRowCount() {
        return data.length;
    }

    public int getColumnCount() {
        return data.length == 0 ? 0 : data[0].length;
    }

    public double[] getColumn(int column) {
        double[] out = new double[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = data[i][column];
        }
        return out;
    }

    public double getEntry(int row, int column) {
        return data[row][column];
    }

    public void set(int row, int column, double value) {
        data[row][column] = value;
    }
}
