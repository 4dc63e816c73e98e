package unnamed;

public final class StringSliceFunction extends StringFunction {
   private static final DataSource DEFAULT_ARG = new DoubleValue2(1.0D);
   private final boolean fromStart;

   public StringSliceFunction(boolean fromStart) {
      this.fromStart = fromStart;
   }

   public DataSource evaluate(int rowIndex, int columnIndex, DataSource textArg) {
      return this.evaluate(rowIndex, columnIndex, textArg, DEFAULT_ARG);
   }

   public DataSource evaluate(int rowIndex, int columnIndex, DataSource textArg, DataSource countArg) {
      String text;
      int count;
      try {
         text = AbstractOperator.evaluateString(textArg, rowIndex, columnIndex);
         count = AbstractOperator.evaluateInt(countArg, rowIndex, columnIndex);
      } catch (ComputeException e) {
         return e.getErrorValue();
      }

      if(count < 0) {
         return ErrorValue.VALUE_ERROR;
      } else {
         if(this.fromStart) {
            text = text.substring(0, Math.min(text.length(), count));
         } else {
            text = text.substring(Math.max(0, text.length() - count));
         }

         return new StringValue(text);
      }
   }
}
