/*
 * Iterates the view's backing map through HashTableIterator and hands out the key of the entry
 * held in lastReturned.
 */
package unnamed;

/**
 * Hands out the keys of a {@link KeySetView}'s map.
 */
public class KeyIterator extends HashTableIterator {
    public KeyIterator(KeySetView view, int index) {
        super(view.backingMap, index);
    }

    public Object nextValue() {
        return lastReturned.getKey();
    }
}
