/*
 * Unchecked state exception that holds a pattern and its arguments, formatted on demand by
 * ExceptionFactory: the US locale for getMessage and the default locale for getLocalizedMessage.
 * The arguments array is stored as given.
 */
package unnamed;

import java.util.Locale;

public final class LocalizedStateException extends IllegalStateException {
   public final LocalizedText pattern;
   public final Object[] arguments;
   private static final long serialVersionUID = 6880901520234515725L;

   @Override
   public String getLocalizedMessage() {
      return ExceptionFactory.format(Locale.getDefault(), this.pattern, this.arguments);
   }

   @Override
   public String getMessage() {
      return ExceptionFactory.format(Locale.US, this.pattern, this.arguments);
   }

   public LocalizedStateException(LocalizedText pattern, Object[] arguments) {
      this.pattern = pattern;
      this.arguments = arguments;
   }
}
