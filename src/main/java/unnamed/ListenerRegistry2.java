/*
 * Maps listeners by the value their ValueSource key reports, so distinct key objects with equal
 * values share one slot and a later register replaces the earlier listener. Order in forEach and
 * values follows the HashMap and is not fixed.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ListenerRegistry2
{

    public void register(ValueSource key, Listener3 value) {
        entries.put(key.getValue(), value);
    }

    /**
     * Passes each registered listener to the visitor.
     */
    public void forEach(Visitor visitor) {
        for ( Listener3 value : entries.values() ) {
            visitor.accept(value);
        }

    }

    /**
     * Returns an array representation of the registered listeners.
     */
    public BaseListener[] values() {

        // The array is typed Listener3 and returned as BaseListener[]; it is new, so later
        // registry changes do not reach it.
        Listener3[] listeners = new Listener3[entries.size()];

        entries.values().toArray( listeners );

        return listeners;
    }

    public Listener3 get(ValueSource key) {
        return entries.get(key.getValue());
    }

    public void clear() {
        entries.clear();
    }

    public Listener3 remove(ValueSource key) {
        return entries.remove(key.getValue());
    }
    private final Map<Object, Listener3> entries = new HashMap<Object, Listener3>();
}
