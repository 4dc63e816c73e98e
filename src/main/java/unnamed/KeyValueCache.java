/*
 * Wraps a HashMap from IntPair keys to ListWrapper values. get returns null for a missing key, and
 * lookups rely on IntPair's equals and hashCode.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class KeyValueCache {
    private Map<IntPair, ListWrapper> entries = new HashMap<>();

    public void clear() {
        entries.clear();
    }

    public void remove(final IntPair offset) {
        entries.remove(offset);
    }

    public ListWrapper get(final IntPair offset) {
        return entries.get(offset);
    }

    public void put(final IntPair offset, final ListWrapper wrapper) {
        entries.put(offset, wrapper);
    }
}
