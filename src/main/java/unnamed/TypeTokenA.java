/*
 * A sorted map from int keys to double values, kept in a TreeMap, where an absent key reads as a
 * fixed missing value. put and remove return the previous value, or the missing value if there was
 * none, and modCount changes only when the key set does.
 */
package unnamed;

import java.util.TreeMap;

/**
 * A map from int keys to double values; a key that is not there reads as the missing value.
 */
public class TypeTokenA {
    private final TreeMap<Integer, Double> entries;
    private final double missingEntries;
    int modCount;

    public TypeTokenA(double missingEntries) {
        this.entries = new TreeMap<>();
        this.missingEntries = missingEntries;
    }

    public TypeTokenA(int expectedSize, double missingEntries) {
        this(missingEntries);
    }

    /**
     * Copies the entries into a new TreeMap, so later puts or removes on either map leave the
     * other alone; the copy's modCount starts at 0.
     */
    public TypeTokenA(TypeTokenA source) {
        this.entries = new TreeMap<>(source.entries);
        this.missingEntries = source.missingEntries;
    }

    public double get(int key) {
        Double value = entries.get(key);
        // A stored value equal to the missing value still counts as present for containsKey and
        // size.
        return value == null ? missingEntries : value;
    }

    public boolean containsKey(int key) {
        return entries.containsKey(key);
    }

    /**
     * With missing value 0, put(3, 5) on an empty map returns 0 and bumps modCount. A following
     * put(3, 7) returns 5 and leaves modCount alone, because the key set has not changed.
     */
    public double put(int key, double value) {
        Double old = entries.put(key, value);
        if (old == null) {
            modCount++;
            return missingEntries;
        }
        return old;
    }

    public double remove(int key) {
        Double old = entries.remove(key);
        // Removing an absent key returns the missing value and leaves modCount unchanged.
        if (old == null) {
            return missingEntries;
        }
        modCount++;
        return old;
    }

    public int size() {
        return entries.size();
    }

    public SparseIterator iterator() {
        // Keys come out in ascending order, the TreeMap's order.
        return new SparseIterator(this, entries.keySet().iterator());
    }
}
