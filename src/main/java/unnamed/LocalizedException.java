/*
 * A deprecated exception that takes either a raw pattern, wrapped in TextValue2, or a
 * LocalizedText, plus format arguments.
 */
package unnamed;

@Deprecated
public class LocalizedException extends LocalizedException2 {
   private static final long SERIAL_VERSION = -573038581493881337L;

   public LocalizedException(String pattern, Object... arguments) {
      this(new TextValue2(pattern), arguments);
   }

   public LocalizedException(LocalizedText text, Object... arguments) {
      super(text, arguments);
   }
}
