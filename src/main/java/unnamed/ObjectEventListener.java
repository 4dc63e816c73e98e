/*
 * A listener that receives ObjectEvent notifications through onEvent.
 */
package unnamed;

import java.util.EventListener;

public interface ObjectEventListener extends EventListener {
   void onEvent(ObjectEvent event);
}
