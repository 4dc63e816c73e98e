/*
 * Read-only matrix walk: start gets the dimensions and bounds, visit gets each entry, and end
 * returns a double.
 */
package unnamed;

/**
 * Visits the entries of a matrix without changing them.
 */
public interface Sink {
   void start(int rowCount, int columnCount, int startRow, int endRow, int startColumn, int endColumn);

   void visit(int row, int column, double value);

   double end();
}
