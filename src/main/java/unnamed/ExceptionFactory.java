/*
 * Turns a LocalizedText pattern and its arguments into exception messages through
 * LocalizedMessages.formatMessagePair. The static helpers format once in Locale.US and wrap the
 * text in the named standard exception, while create returns a FormattedException3. An instance is
 * itself a RuntimeException that keeps the pattern and arguments and formats only when asked:
 * getMessage in Locale.US, getLocalizedMessage in the default locale.
 */
package unnamed;

import java.text.ParseException;
import java.util.Locale;

public class ExceptionFactory extends RuntimeException {
   private final LocalizedText pattern;
   private final Object[] arguments;

   public static IllegalArgumentException create(LocalizedText pattern, Object... arguments) {
      return new FormattedException3(pattern, arguments);
   }

   /**
    * The one helper that takes a locale and returns the text itself instead of an exception.
    */
   public static String format(Locale locale, LocalizedText pattern, Object... arguments) {
      return LocalizedMessages.formatMessagePair(locale, pattern, null, arguments);
   }

   public static IllegalStateException illegalState(LocalizedText pattern, Object... arguments) {
      return new IllegalStateException(LocalizedMessages.formatMessagePair(Locale.US, pattern, null, arguments));
   }

   public static UnsupportedOperationException unsupportedOperation(LocalizedText pattern, Object... arguments) {
      return new UnsupportedOperationException(LocalizedMessages.formatMessagePair(Locale.US, pattern, null, arguments));
   }

   public static ArithmeticException createArithmetic(LocalizedText pattern, Object... arguments) {
      return new ArithmeticException(LocalizedMessages.formatMessagePair(Locale.US, pattern, null, arguments));
   }

   public static java.util.ConcurrentModificationException concurrentModification(LocalizedText pattern, Object... arguments) {
      return new java.util.ConcurrentModificationException(LocalizedMessages.formatMessagePair(Locale.US, pattern, null, arguments));
   }

   public static java.util.NoSuchElementException noSuchElement(LocalizedText pattern, Object... arguments) {
      return new java.util.NoSuchElementException(LocalizedMessages.formatMessagePair(Locale.US, pattern, null, arguments));
   }

   /**
    * offset becomes the ParseException error offset; the message is formatted in Locale.US like
    * the others.
    */
   public static ParseException parseError(int offset, LocalizedText pattern, Object... arguments) {
      return new ParseException(LocalizedMessages.formatMessagePair(Locale.US, pattern, null, arguments), offset);
   }

   public ExceptionFactory(LocalizedText pattern, Object... arguments) {
      this.pattern = pattern;
      // Cloning keeps later changes to the caller's array out of the message, and a null array
      // becomes an empty one.
      this.arguments = arguments == null ? new Object[0] : arguments.clone();
   }

   @Override
   public String getMessage() {
      return LocalizedMessages.formatMessagePair(Locale.US, pattern, null, arguments);
   }

   @Override
   public String getLocalizedMessage() {
      return LocalizedMessages.formatMessagePair(Locale.getDefault(), pattern, null, arguments);
   }
}
