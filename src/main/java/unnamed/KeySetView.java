/*
 * Presents an EntryIndex's keys as a Set. size, contains, remove and clear go straight to the map,
 * and iteration uses a KeyIterator in EntryIndex.KEY mode.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

public class KeySetView extends AbstractSet {

    public final EntryIndex backingMap;

    @Override
    public int size() {
        return backingMap.size();
    }

    @Override
    public boolean remove(Object key) {
        // Whether the map changed is detected by comparing modCount before and after the removal.
        // The result is true only when that count moved.
        int oldSize = backingMap.modCount;
        backingMap.remove(key);
        return backingMap.modCount != oldSize;
    }

    public KeySetView(EntryIndex backingMap) {
        this.backingMap = backingMap;
    }

    @Override
    public Iterator iterator() {
        return new KeyIterator(this, EntryIndex.KEY);
    }

    @Override
    public void clear() {
        backingMap.clear();
    }

    @Override
    public boolean contains(Object key) {
        return backingMap.containsKey(key);
    }
}
