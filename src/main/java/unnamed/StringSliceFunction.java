/*
 * Returns the leading or trailing characters of a text argument, depending on fromStart, with a
 * count that defaults to 1 when only the text is given.
 */
package unnamed;

public final class StringSliceFunction extends StringFunction {
   private static final DataStream DEFAULT_ARG = new DoubleValue2(1.0D);
   private final boolean fromStart;

   public StringSliceFunction(boolean fromStart) {
      this.fromStart = fromStart;
   }

   public DataStream evaluate(int rowIndex, int columnIndex, DataStream textArg) {
      return this.evaluate(rowIndex, columnIndex, textArg, DEFAULT_ARG);
   }

   public DataStream evaluate(int rowIndex, int columnIndex, DataStream textArg, DataStream countArg) {
      String text;
      int count;
      try {
         text = AbstractOperator.evaluateString(textArg, rowIndex, columnIndex);
         count = AbstractOperator.evaluateInt(countArg, rowIndex, columnIndex);
      } catch (ComputeException e) {
         return e.getErrorValue();
      }

      // A negative count gives VALUE_INVALID, while a count of zero gives an empty string.
      if(count < 0) {
         return ErrorValue.VALUE_INVALID;
      } else {
         if(this.fromStart) {
            // Counts beyond the length are clamped, e.g. count 10 on "abc" gives "abc"; from the
            // end, count 2 on "abcde" starts at index 3 and gives "de".
            text = text.substring(0, Math.min(text.length(), count));
         } else {
            text = text.substring(Math.max(0, text.length() - count));
         }

         return new StringValue(text);
      }
   }
}
