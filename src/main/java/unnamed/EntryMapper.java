/*
 * Keeps the values in a list and maps each value to its position, so indexOf is a hash lookup
 * rather than a scan; it relies on the values' equals and hashCode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A list that also knows the index of each value.
 */
public class EntryMapper<T> implements Iterable<T> {
    private final List<T> elements = new ArrayList<T>();
    private final Map<T, Integer> indexes = new HashMap<T, Integer>();

    public boolean add(T value) {
        // Recorded before the add, because size() is then the index the value will take. A
        // repeated value keeps both list slots, but its map entry moves to the newest: adding a,
        // b, a makes indexOf(a) return 2.
        indexes.put(value, elements.size());
        return elements.add(value);
    }

    public int size() {
        return elements.size();
    }

    public T get(int index) {
        return elements.get(index);
    }

    /** The index the value was added at, or -1. */
    public int indexOf(T value) {
        Integer index = indexes.get(value);
        return index == null ? -1 : index;
    }

    @Override
    public Iterator<T> iterator() {
        return elements.iterator();
    }
}
