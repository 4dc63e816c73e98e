/*
 * No-op Task whose isDone always returns false and whose work methods do nothing; the one shared
 * instance comes from NullListenerHolder.
 */
package unnamed;

public class NullListener implements Task {
   public boolean isDone() {
      return false;
   }

   public void execute() {
   }

   /**
    * The Marker argument is ignored; NullListenerHolder calls this constructor with null.
    */
   public NullListener(Marker marker) {
      this();
   }

   public void executeWith(VectorState solver, boolean flag) {
   }

   public static NullListener getInstance() {
      return NullListenerHolder.getInstance();
   }

   private NullListener() {
   }

   private Object getInstanceObject() {
      return NullListenerHolder.getInstance();
   }
}
