/*
 * Iterates one of an EntryIndex's orderings, chosen by index. The constructor fetches the first
 * entry, next advances through map.nextEntry, and the subclass's nextValue turns lastReturned into
 * the element returned. modCount is copied at construction, so a map change not made through this
 * iterator's remove makes next or remove throw ConcurrentModificationException.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the entries of an {@link EntryIndex} in the order of one side's tree.
 */
public abstract class HashTableIterator implements Iterator {
    private final EntryIndex map;
    private final int index;
    protected TreeEntry lastReturned;
    private TreeEntry nextEntry;
    private int expectedModCount;

    public HashTableIterator(EntryIndex map, int index) {
        this.map = map;
        this.index = index;
        expectedModCount = map.modCount;
        nextEntry = map.nextEntry(null, index);
    }

    public abstract Object nextValue();

    public boolean hasNext() {
        return nextEntry != null;
    }

    public Object next() {
        if (nextEntry == null) {
            throw new NoSuchElementException();
        }
        if (map.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        // nextEntry moves on before nextValue runs, so nextValue must read lastReturned.
        lastReturned = nextEntry;
        nextEntry = map.nextEntry(nextEntry, index);
        return nextValue();
    }

    public void remove() {
        if (lastReturned == null) {
            throw new IllegalStateException();
        }
        if (map.modCount != expectedModCount) {
            throw new ConcurrentModificationException();
        }
        map.deleteEntry(lastReturned);
        // Only one increment is matched, so later checks pass only if deleteEntry raised modCount
        // by exactly one.
        expectedModCount++;
        // Clearing it allows one remove per next; a second call throws IllegalStateException.
        lastReturned = null;
    }
}
