/*
 * Each entry is filed in two TreeMaps, one keyed by its key and one by its value, so lookups,
 * ordered walks and removals work from either side. remove and removeKey both go through
 * deleteEntry, which takes the entry out of both trees and bumps modCount; clear empties both
 * trees and bumps it too.
 */
package unnamed;

import java.util.TreeMap;

/**
 * The two sides of a pair of trees: an entry's key and its value are each sorted in a tree of their own.
 */
public final class EntryIndex {
    /**
     * KEY and VALUE index the trees array and pick the side in every method that takes an index.
     */
    public static final int KEY = 0;
    public static final int VALUE = 1;

    // one tree per side, each holding every entry under its key or its value
    private final TreeMap<Comparable, TreeEntry>[] trees = new TreeMap[]{new TreeMap(), new TreeMap()};
    /**
     * Grows by one on each clear and each deletion.
     */
    public int modCount;

    public int size() {
        return trees[KEY].size();
    }

    public void clear() {
        modCount++;
        trees[KEY].clear();
        trees[VALUE].clear();
    }

    /**
     * Null data returns null and never reaches TreeMap.get, which throws on null keys under
     * natural ordering.
     */
    public TreeEntry getEntry(Comparable data, int index) {
        return data == null ? null : trees[index].get(data);
    }

    // the entry following the given one in the tree of the given side
    public TreeEntry nextEntry(TreeEntry entry, int index) {
        // A null entry starts the walk at the smallest element; otherwise higherEntry gives the
        // next strictly larger one, and null marks the end.
        java.util.Map.Entry<Comparable, TreeEntry> next = entry == null ? trees[index].firstEntry()
                : trees[index].higherEntry(entry.getComparable(index));
        return next == null ? null : next.getValue();
    }

    public void deleteEntry(TreeEntry entry) {
        trees[KEY].remove(entry.getComparable(KEY));
        trees[VALUE].remove(entry.getComparable(VALUE));
        modCount++;
    }

    /**
     * The argument must be Comparable, or the cast throws ClassCastException.
     */
    public boolean containsKey(Object key) {
        return getEntry((Comparable) key, KEY) != null;
    }

    public boolean containsValue(Object value) {
        return getEntry((Comparable) value, VALUE) != null;
    }

    // removes the entry of the given key, returns its value
    public Object remove(Object key) {
        return doRemove((Comparable) key, KEY, VALUE);
    }

    // removes the entry of the given value, returns its key
    public Object removeKey(Object value) {
        return doRemove((Comparable) value, VALUE, KEY);
    }

    /**
     * Absent or null data returns null and leaves modCount unchanged; otherwise the entry leaves
     * both trees before its other side is returned.
     */
    private Object doRemove(Comparable data, int index, int other) {
        TreeEntry entry = getEntry(data, index);
        if (entry == null) {
            return null;
        }
        deleteEntry(entry);
        return entry.getComparable(other);
    }
}
