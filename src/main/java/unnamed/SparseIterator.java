/*
 * A cursor over a map's keys: advance moves to the next key, and key and value read it, with value
 * looked up in the map on each call.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

/**
 * Walks the entries of a {@link TypeTokenA}: advance, then read key and value.
 */
public class SparseIterator {
    private final TypeTokenA map;
    private final Iterator<Integer> keys;
    private final int expectedModCount;
    private int current = -1;

    SparseIterator(TypeTokenA map, Iterator<Integer> keys) {
        this.map = map;
        this.keys = keys;
        this.expectedModCount = map.modCount;
    }

    public boolean hasNext() {
        return keys.hasNext();
    }

    public void advance() {
        // Any change counted in modCount since this iterator was made causes the next advance to
        // throw rather than read stale keys.
        if (map.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        current = keys.next();
    }

    public int key() {
        return current;
    }

    public double value() {
        return map.get(current);
    }
}
