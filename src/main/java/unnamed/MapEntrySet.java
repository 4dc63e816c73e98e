package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Presents an ObservableMap's entries as a live set. Size, clear, removal and iteration all go
 * straight to the map, so changes made through the set change the map.
 */
public class MapEntrySet extends AbstractSet {
    public final ObservableMap backingMap;

    @Override
    public boolean remove(Object entry) {
        // Only the entry's key is checked, so an entry whose value differs from the mapped value
        // still removes the mapping; contains treats values the same way.
        if (entry instanceof Map.Entry) {
            Object key = ((Map.Entry)entry).getKey();
            if (this.backingMap.containsKey(key)) {
                this.backingMap.remove(key);
                return true;
            }
        }

        return false;
    }

    @Override
    public Iterator iterator() {
        return new MapEntryIterator(this.backingMap);
    }

    @Override
    public int size() {
        return this.backingMap.size();
    }

    @Override
    public boolean contains(Object entry) {
        if (!(entry instanceof Map.Entry)) {
            return false;
        } else {
            Map.Entry mapEntry = (Map.Entry)entry;
            return this.backingMap.containsKey(mapEntry.getKey());
        }
    }

    private MapEntrySet(ObservableMap map) {
        this.backingMap = map;
    }

    /**
     * The hint argument is ignored.
     */
    public MapEntrySet(ObservableMap map, AccessMarker hint) {
        this(map);
    }

    @Override
    public void clear() {
        this.backingMap.clear();
    }
}
