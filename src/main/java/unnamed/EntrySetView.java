/*
 * Presents an EntryIndex as a set of map entries. Iteration, size and clear go straight to the
 * index. Membership and removal look an entry up by its key in key order and then require the
 * stored value to equal the entry's value.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class EntrySetView extends AbstractSet {
    public final EntryIndex map;
    
    public EntrySetView(EntryIndex map) { super(); this.map = map; }

    @Override
    public Iterator iterator() {
        return new DelegatingEntry(this, EntryIndex.KEY);
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public boolean contains(Object o) {
        // Objects that are not map entries are never members.
        if (!(o instanceof Map.Entry))
            return false;
        Map.Entry entry = (Map.Entry) o;

        Object value = entry.getValue();
        // The key must be Comparable, or the cast throws ClassCastException.
        Comparable key = (Comparable) entry.getKey();
        TreeEntry e = this.map.getEntry(key, EntryIndex.KEY);
        return e != null && e.getComparable(EntryIndex.VALUE).equals(value);
    }

    @Override
    public boolean remove(Object o) {
        if (!(o instanceof Map.Entry))
            return false;
        Map.Entry entry = (Map.Entry) o;
        Comparable keyElement = (Comparable)entry.getKey();
        Object valueElement = entry.getValue();

        TreeEntry e = this.map.getEntry(keyElement, EntryIndex.KEY);
        // A key match alone is not enough: the stored value must also equal the entry's value, or
        // nothing is removed.
        if (e != null && e.getComparable(EntryIndex.VALUE).equals(valueElement)) {
            this.map.deleteEntry(e);
            return true;
        }
        return false;
    }
}
