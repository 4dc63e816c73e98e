package unnamed;

import java.util.EventListener;

/**
 * A listener that receives StatusEvent notifications through onEvent.
 */
public interface StatusEventListener extends EventListener {
   void onEvent(StatusEvent event);
}
