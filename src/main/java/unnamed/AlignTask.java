/*
 * start receives the dimensions and the visited bounds; visit returns each entry's new value; end
 * yields a double.
 */
package unnamed;

/**
 * Visits the entries of a matrix and hands back the value each entry is set to.
 */
public interface AlignTask {
   void start(int rowCount, int columnCount, int startRow, int endRow, int startColumn, int endColumn);

   double visit(int row, int column, double value);

   double end();
}
