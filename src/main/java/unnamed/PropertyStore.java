/*
 * Each call to entrySet copies the current entries into a new TreeSet ordered by
 * EntryKeyComparator and returns it read-only, so changes through the set are rejected and later
 * changes to the properties don't show in it.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

/**
 * Properties that hand out their entries sorted by key, ignoring case, so that a
 * stored file lists them in that order.
 */
public class PropertyStore extends Properties {
    private static final long serialVersionUID = 1L;

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        Set<Map.Entry<Object, Object>> sorted = new TreeSet<Map.Entry<Object, Object>>(new EntryKeyComparator(this));
        // A TreeSet keeps only one of any entries its comparator ranks as equal.
        sorted.addAll(super.entrySet());
        return Collections.unmodifiableSet(sorted);
    }
}
