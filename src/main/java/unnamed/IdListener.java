/*
 * Listener for StatusEvent notifications; each event is delivered through onEvent.
 */
package unnamed;

import java.util.EventListener;

public interface IdListener extends EventListener {
    void onEvent(StatusEvent event);
}
