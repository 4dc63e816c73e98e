/*
 * Keeps listener lists in an identity map keyed by owner, or all under one null key when the owner
 * is ignored, and notifies the list whose key matches an event's value. A list is made on the
 * first add and removed once it empties, so the map never holds an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A value slot that keeps its listeners for each owner, or for all owners at once
 * when it ignores the owner, and tells them of its events.
 */
public abstract class ListenerRegistry<S, V> extends Labels2<S, V> {
    private final boolean ignoresOwner;
    /**
     * Identity keys: owners that are equal but distinct objects get separate lists.
     */
    private final Map<Object, List<IdListener>> listeners = new IdentityHashMap<Object, List<IdListener>>();

    public ListenerRegistry(boolean ignoresOwner) {
        this.ignoresOwner = ignoresOwner;
    }

    private Object keyOf(Object owner) {
        return ignoresOwner ? null : owner;
    }

    @Override
    public void addListener(S owner, IdListener listener) {
        if (listener == null) {
            return;
        }
        List<IdListener> list = listeners.get(keyOf(owner));
        if (list == null) {
            list = new ArrayList<IdListener>();
            listeners.put(keyOf(owner), list);
        }
        // Duplicates are kept: a listener added twice is notified twice and needs two removes.
        list.add(listener);
    }

    @Override
    public void removeListener(S owner, IdListener listener) {
        List<IdListener> list = listeners.get(keyOf(owner));
        if (list != null && list.remove(listener) && list.isEmpty()) {
            listeners.remove(keyOf(owner));
        }
    }

    @Override
    public IdListener[] getListeners(S owner) {
        List<IdListener> list = listeners.get(keyOf(owner));
        return list == null ? new IdListener[0] : list.toArray(new IdListener[list.size()]);
    }

    /** Tells the listeners of the event's owner (all of them when the owner is ignored). */
    protected void fireEvent(StatusEvent event) {
        List<IdListener> list = listeners.get(keyOf(event.getValue()));
        if (list == null) {
            return;
        }
        // Dispatch runs over a copied array, so listeners may add or remove listeners during an
        // event; such changes apply from the next event.
        for (IdListener listener : list.toArray(new IdListener[list.size()])) {
            listener.onEvent(event);
        }
    }
}
