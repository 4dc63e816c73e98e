/*
 * IdListener that forwards StatusEvents into an Item through its static helpers. Events are
 * ignored while that item blocks them.
 */
package unnamed;

public class EventHandler implements IdListener {

    public final Item state;

    public EventHandler(Item state, AccessMarker sl) {
        this(state);
    }

    private EventHandler(Item state) {
        this.state = state;
    }

    public void onEvent(StatusEvent event) {
        if (Item.isEventsBlocked(state)) {
            return;
        }
        // Source node and value are both compared with ==, so only the identical pair takes the
        // matching path.
        if (event.getSourceNode() == Item.getSourceNode(state) &&
                event.getValue() == Item.getValue(state)) {
            Item.applyMatchingEvent(state, event);
        } else {
            Item.applyEvent(state, event);
        }
    }
}
