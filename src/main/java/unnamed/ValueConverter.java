package unnamed;

/**
 * An ArgumentHandler that converts any value to a string, formatting
 * numbers with the shared number format.
 *
 */
public final class ValueConverter extends ArgumentHandler {
   /**
    * Creates an instance with the given name.
    * 
    * @param name the name associated with this handler
    */
   public ValueConverter(final String name) {
      super(name, null);
   }
   
   /**
    * @return a successful result holding the converted value (empty for null)
    */
   @Override
   public LabelStyle convert(final Object value) {
      String s;
      if (value == null) {
         s = "";
      } else {
         if (value instanceof Number) {
            s = NumberFormats.DEFAULT.format(value);
         } else {
            s = value.toString();
         }
      }
      return new LabelStyle(true, s, null);
   }
   
}
