/*
 * Exception type that adds no state to BaseException2; each constructor passes its arguments
 * straight to the matching super constructor.
 */
package unnamed;

public class WrappedException4 extends BaseException2 {
   public WrappedException4(String message, Throwable cause) {
      super(message, cause);
   }

   public WrappedException4(Throwable cause) {
      super(cause);
   }

   public WrappedException4(String message) {
      super(message);
   }

   public WrappedException4() {
   }
}
