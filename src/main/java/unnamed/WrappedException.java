/*
 * An ArityException that wraps a cause, or carries a localized message built from a LocalizedText
 * or, in the deprecated form, from a pattern wrapped in TextValue2.
 */
package unnamed;

public class WrappedException extends ArityException {
   private static final long SERIAL_VERSION = -4605887730798282127L;

   public WrappedException(Throwable cause) {
      super(cause);
   }

   @Deprecated
   public WrappedException(String pattern, Object... arguments) {
      this(new TextValue2(pattern), arguments);
   }

   public WrappedException(LocalizedText text, Object... arguments) {
      super(text, arguments);
   }
}
