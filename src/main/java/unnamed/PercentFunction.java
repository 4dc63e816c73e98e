/*
 * Single-argument function that divides its operand by 100, e.g. 25 gives 0.25; when conversion
 * fails, the error value carried by the ComputeException is returned.
 */
package unnamed;

public final class PercentFunction extends ArrayFunction {
   public static final Selector2 INSTANCE = new PercentFunction();

   private PercentFunction() {
   }

   public DataStream evaluateSingle(int rowIndex, int columnIndex, DataStream arg) {
      double number;
      try {
         DataStream value = Messages.operand(arg, rowIndex, columnIndex);
         number = Messages.asDouble(value);
      } catch (ComputeException e) {
         return e.getErrorValue();
      }

      // Zero maps to the shared ZERO constant instead of a new value.
      return (DataStream)(number == 0.0D?DoubleValue2.ZERO:new DoubleValue2(number / 100.0D));
   }
}
