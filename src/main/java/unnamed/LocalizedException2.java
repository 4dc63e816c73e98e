/*
 * Checked exception whose message is a MessageFormat pattern filled in with the stored arguments
 * each time it is read. getMessage formats in US English and getLocalizedMessage in the default
 * locale, both through formatMessage, which returns an empty string when there is no pattern.
 * Constructors clone the argument array and turn null into an empty one. The cause-only and
 * no-argument forms use a simple message pattern with the cause's message, or an empty string, as
 * its only argument.
 */
package unnamed;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.text.MessageFormat;
import java.util.Locale;

public class LocalizedException2 extends Exception implements LocalizedThrowable {
   private static final long serialVersionUID = 7428019509644517071L;
   private final LocalizedText pattern;
   private final Object[] arguments;

   @Deprecated
   public String getPatternText() {
      return this.pattern.getText();
   }

   public Object[] getArguments() {
      // Returns a clone, so callers cannot change the arguments that are formatted later.
      return (Object[])this.arguments.clone();
   }

   @Override
   public String getLocalizedMessage() {
      return this.formatMessage(Locale.getDefault());
   }

   public LocalizedException2(Throwable cause, LocalizedText pattern, Object... arguments) {
      super(cause);
      this.pattern = pattern;
      this.arguments = arguments == null ? new Object[0] : (Object[])arguments.clone();
   }

   @Override
   public void printStackTrace() {
      this.printStackTrace(System.err);
   }

   public LocalizedException2(LocalizedText pattern, Object... arguments) {
      this.pattern = pattern;
      this.arguments = arguments == null ? new Object[0] : (Object[])arguments.clone();
   }

   @Deprecated
   public LocalizedException2(String pattern, Object... arguments) {
      this(new TextValue2(pattern), arguments);
   }

   @Deprecated
   public LocalizedException2(Throwable cause, String pattern, Object... arguments) {
      this(cause, new TextValue2(pattern), arguments);
   }

   public LocalizedException2() {
      this.pattern = ErrorMessages2.SIMPLE_MESSAGE;
      this.arguments = new Object[]{""};
   }

   public LocalizedException2(Throwable cause) {
      super(cause);
      this.pattern = ErrorMessages2.SIMPLE_MESSAGE;
      this.arguments = new Object[]{cause == null ? "" : cause.getMessage()};
   }

   public LocalizedText getKey() {
      // Always returns null; the pattern itself comes from getPattern.
      return null;
   }

   public LocalizedText getPattern() {
      return this.pattern;
   }

   @Override
   public String getMessage() {
      return this.formatMessage(Locale.US);
   }

   public String formatMessage(Locale locale) {
      return this.pattern != null?(new MessageFormat(this.pattern.localize(locale), locale)).format(this.arguments):"";
   }

   @Override
   public void printStackTrace(PrintStream out) {
      // Holds the stream's lock so other writers cannot interleave with the trace. The PrintWriter
      // does not auto-flush and is flushed once at the end.
      synchronized (out) {
         PrintWriter writer = new PrintWriter(out, false);
         this.printStackTrace(writer);
         writer.flush();
      }
   }
}
