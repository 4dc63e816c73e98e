package unnamed;

public final class PercentFunction extends ArrayFunction {
   public static final Selector2 INSTANCE = new PercentFunction();

   private PercentFunction() {
   }

   public DataSource evaluate(int rowIndex, int columnIndex, DataSource arg) {
      double number;
      try {
         DataSource value = Messages.evaluate(arg, rowIndex, columnIndex);
         number = Messages.toNumber(value);
      } catch (ComputeException e) {
         return e.getErrorValue();
      }

      return (DataSource)(number == 0.0D?DoubleValue2.ZERO:new DoubleValue2(number / 100.0D));
   }
}
