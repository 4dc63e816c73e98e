/*
 * Keeps the single NullListener instance, which is built when this class is initialized; the JVM
 * does that on the first call to getInstance.
 */
package unnamed;

public class NullListenerHolder {
   private static final NullListener instance = new NullListener(null);

   private NullListenerHolder() {
   }

   public static NullListener getInstance() {
      return instance;
   }
}
