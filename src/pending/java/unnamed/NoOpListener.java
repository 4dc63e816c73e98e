package unnamed;

public class NoOpListener implements EventListener2 {
   public double zeroValue() {
      return 0.0D;
   }

   public double onValue(int row, int column, double value) throws ArgumentException {
      return value;
   }

   public void onRegion(int rowCount, int columnCount, int startRow, int endRow, int startColumn, int endColumn) {
   }
}
