/*
 * An UnsupportedOperationException carrying a LocalizedText key and its arguments; the text is
 * built on demand by ExceptionFactory.format, in the default locale for getLocalizedMessage and in
 * Locale.US for getMessage.
 */
package unnamed;

import java.util.Locale;

public final class LocalizedUnsupportedException extends UnsupportedOperationException {
   private static final long serialVersionUID = -4284649691002411505L;
   public final LocalizedText messageKey;
   public final Object[] messageArgs;

   public LocalizedUnsupportedException(LocalizedText key, Object[] args) {
      this.messageKey = key;
      this.messageArgs = args;
   }

   @Override
   public String getLocalizedMessage() {
      return ExceptionFactory.format(Locale.getDefault(), this.messageKey, this.messageArgs);
   }

   @Override
   public String getMessage() {
      return ExceptionFactory.format(Locale.US, this.messageKey, this.messageArgs);
   }
}
