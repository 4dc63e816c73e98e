package unnamed;

public abstract class EventAdapter implements NeListener {
   /**
    * Do nothing.
    */
   @Override
   public void onData(Item target, Result value) {
   }

   /**
    * Do nothing.
    */
   @Override
   public void onEnd(Item target) {
   }

   /**
    * Do nothing.
    */
   @Override
   public void onClose(Item target) {
   }

   /**
    * Calls {@link #onVisit(Item)} when there is a new value.
    */
   @Override
   public void onEvent(Item target, StatusEvent value) {
      if (value.hasNewValue()) {
         onVisit(target);
      }
   }

   /**
    * Calls {@link #onExit(Item)} when there is a new value.
    */
   @Override
   public void onError(Item target, StatusEvent value) {
      if (value.hasNewValue()) {
         onExit(target);
      }
   }

   /**
    * Do nothing.
    */
   @Override
   public void onStart(Item target) {
   }

   /**
    * Do nothing.
    */
   @Deprecated
   public void onVisit(Item target) {
   }

   /**
    * Do nothing.
    */
   @Deprecated
   public void onExit(Item target) {
   }

}
