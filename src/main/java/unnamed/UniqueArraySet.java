/*
 * Keeps distinct elements in insertion order in an ArrayList and checks the equals-based contains
 * before each add, so adds and lookups scan the whole list. It also gives positional get and
 * iterates straight over the list.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class UniqueArraySet<E> extends AbstractSet<E> {

    private ArrayList<E> elements;

    /**
     * Stops at the first element of c found in this set; an empty c gives false.
     */
    public boolean containsAny(Collection<?> c) {
        for (Object o : c) {
            if (contains(o)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Iterator<E> iterator() {
        return elements.iterator();
    }

    public E get(int idx) throws IndexOutOfBoundsException {
        return elements.get(idx);
    }

    public UniqueArraySet() {
        this(3);
    }

    /**
     * Keeps the first of each group of equal elements, so [a, b, a] becomes [a, b].
     */
    public UniqueArraySet(Collection<? extends E> c) {
        elements = new ArrayList<E>(c.size());
        for (E e : c) {
            if (!elements.contains(e)) {
                elements.add(e);
            }
        }
    }

    @Override
    public boolean add(E e) {
        if (elements.contains(e)) {
            return false;
        }
        return elements.add(e);
    }

    /**
     * The argument only sets the initial capacity of the list.
     */
    public UniqueArraySet(int irrelevant) {
        elements = new ArrayList<E>(irrelevant);
    }

    // Undoes the alternating per-character XOR of a stored string, starting from its end.
    public static String decodeString(Object x) {
        int unusedKey = (3 ^ 5) << 4 ^ (2 ^ 5) << 1;
        x = (String) x;
        int i = ((String) x).length();
        char[] carr = new char[i];
        int secondKey = (3 ^ 5) << 3 ^ 5;
        i--;
        int firstKey = 1 << 3 ^ 3;
        // Starts at the last character with firstKey and alternates keys downward. The first
        // character gets firstKey for odd lengths and secondKey for even lengths.
        while (i >= 0) {
            carr[i] = (char) (((String) x).charAt(i) ^ firstKey);
            i--;
            if (i < 0) {
                break;
            }
            carr[i] = (char) (((String) x).charAt(i) ^ secondKey);
            i--;
        }
        return new String(carr);
    }

    @Override
    public int size() {
        return elements.size();
    }
}
