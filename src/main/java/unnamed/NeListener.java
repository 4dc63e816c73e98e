/*
 * Six callbacks, each given the Item concerned; data arrives as a Result, while events and errors
 * both arrive as a StatusEvent.
 */
package unnamed;

/**
 * Told about the life of an {@link Item}: its start, its data and events, its errors, its end and close.
 */
public interface NeListener {
   void onStart(Item target);

   void onData(Item target, Result value);

   void onEvent(Item target, StatusEvent value);

   void onError(Item target, StatusEvent value);

   void onEnd(Item target);

   void onClose(Item target);
}
