/*
 * Sink that stores each value divided by its row's eigenvalue, e.g. a value of 6 with eigenvalue 2
 * is stored as 3.
 */
package unnamed;

public class ScaledMatrixWriter extends NoOpSink {
    public final double[][] data;
    public final PrincipalComponents source;

    @Override
    public void setValue(int row, int col, double val) {
        data[row][col] = val / PrincipalComponents.eigenvaluesOf(source)[row];
    }

    public ScaledMatrixWriter(PrincipalComponents source, double[][] data) {
        this.source = source;
        this.data = data;
    }
}
