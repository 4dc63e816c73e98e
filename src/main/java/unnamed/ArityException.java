/*
 * A localized exception built either from a message pattern with its arguments or from a wrapped
 * cause.
 */
package unnamed;

public class ArityException extends LocalizedException2 {
   private static final long serialVersionUID = -4479838466542069395L;

   public ArityException(LocalizedText pattern, Object... arguments) {
      super(pattern, arguments);
   }

   public ArityException(Throwable cause) {
      super(cause);
   }
}
