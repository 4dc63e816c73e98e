package unnamed;

/**
 * A function that evaluates its arguments as a string and parses the result.
 */
public abstract class TextDecoder2 extends ArrayFunction {

   public DataStream evaluateSingle(int start, int end, DataStream stream) {
      String text;
      try {
         text = AbstractOperator.evaluateString(stream, start, end);
      } catch (ComputeException e) {
         return e.getErrorValue();
      }
      return this.parse(text);
   }

   /**
    * Parses string data into an object.
    *
    * @param text The string to process.
    * @return An object representing the parsed string.
    */
   public abstract DataStream parse(String text);
}
