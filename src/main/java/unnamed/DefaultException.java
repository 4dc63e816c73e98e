/*
 * An exception whose no-argument constructor always uses the DEFAULT_ERROR message.
 */
package unnamed;

public class DefaultException extends LocalizedException2 {
   private static final long SERIAL_VERSION = -7012803946709786097L;

   public DefaultException() {
      super(ErrorMessages2.DEFAULT_ERROR);
   }
}
