/*
 * Receives a windowed grid of double values and reports one result; the default methods forward
 * each Sink call to setWindow, setValue and getValue.
 */
package unnamed;

public interface ImageSink extends Sink {

    void setWindow(int x0, int y0, int width, int height, int cropOffset, int rawWidth);

    void setValue(int x, int y, double value) throws ArgumentException;

    double getValue();

    // the matrix walks call a visitor under the Sink names
    default void start(int rowCount, int columnCount, int startRow, int endRow, int startColumn, int endColumn) {
        // Arguments map by position only: rowCount lands in x0 and endColumn in rawWidth.
        setWindow(rowCount, columnCount, startRow, endRow, startColumn, endColumn);
    }

    default void visit(int row, int column, double value) {
        // This compiles without a throws clause only because ArgumentException is unchecked.
        setValue(row, column, value);
    }

    default double end() {
        return getValue();
    }
}
