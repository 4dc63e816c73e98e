/*
 * A BaseRange built with the ZERO_ARGUMENT message and the value 0, with an optional LocalizedText
 * context that may be null.
 */
package unnamed;

public class DefaultMapping extends BaseRange {
   private static final long serialVersionUID = -1960874856936000015L;

   public DefaultMapping() {
      this((LocalizedText)null);
   }

   public DefaultMapping(LocalizedText context) {
      super(context, ErrorMessages2.ZERO_ARGUMENT, Integer.valueOf(0));
   }
}
