/*
 * Pass-through visitor: start ignores its bounds, visit returns each value unchanged, and end
 * returns 0.
 */
package unnamed;

public class NoOpListener implements AlignTask {
   public double end() {
      return 0.0D;
   }

   public double visit(int row, int column, double value) throws ArgumentException {
      return value;
   }

   public void start(int rowCount, int columnCount, int startRow, int endRow, int startColumn, int endColumn) {
   }
}
