/*
 * A growable list of primitive shorts kept in a backing array plus a size count; slots at or past
 * size hold stale values and are never read as elements. Growth goes through ensureCapacity, which
 * copies the live prefix into a new array. equals and hashCode both look only at the live elements
 * in order, so equal lists hash alike.
 */
package unnamed;

public class ShortList {
    private static final int DEFAULT_CAPACITY = 128;
    private short[] elements;
    private int size;

    private void ensureCapacity(int newLength) {
        // Bumping an equal length by one lets add grow a zero-capacity list, whose size*2 is 0.
        if (newLength == elements.length)
            newLength++;
        final short[] newElements = new short[newLength];
        System.arraycopy(elements, 0, newElements, 0, size);
        elements = newElements;
    }

    public boolean removeValue(short value) {
        boolean done = false;
        for (int x = 0; !done && x < size; x++) {

            if (value == elements[x]) {
                // Only the first match is removed; the last old slot keeps a stale copy outside
                // size.
                System.arraycopy(elements, x + 1, elements, x, size - x - 1);

                size--;
                done = true;
            }
        }
        return done;
    }

    public void clear() {
        // The array keeps its capacity and old values.
        size = 0;
    }

    public int indexOfLast(short value) {
        int offset = size - 1;
        // Scanning from the end yields -1 when nothing matches.
        while (offset >= 0 && value != elements[offset])
            offset--;
        return offset;
    }

    public short[] toArray(short[] array) {
        short[] elems = array;
        // The given array is used only when its length equals size exactly; size 3 with a 5-slot
        // array returns a new 3-element array.
        if (array.length == size) {
            System.arraycopy(elements, 0, elems, 0, size);
        } else
            elems = toArray();
        return elems;
    }

    public boolean contains(short value) {
        boolean done = false;
        for (int x = 0; !done && x < size; x++) {

            if (elements[x] == value) {
                done = true;
            }
        }
        return done;
    }

    public boolean containsAll(final ShortList other) {
        boolean done = true;
        // The same list contains itself, and an empty other passes too; duplicates are checked one
        // by one, not counted.
        if (this != other) {
            for (int x = 0; done && x < other.size; x++) {
                if (!contains(other.elements[x])) {
                    done = false;
                }
            }
        }
        return done;
    }

    public ShortList() {
        this(DEFAULT_CAPACITY);
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = this == obj;
        // The exact class must match, so a subclass instance never equals a plain ShortList.
        if (!result && obj != null && obj.getClass() == getClass()) {
            ShortList that = (ShortList)obj;
            if (that.size == size) {
                result = true;
                for (int index = 0; result && index < size; index++) {
                    result = elements[index] == that.elements[index];
                }
            }
        }
        return result;
    }

    public ShortList(final ShortList o) {
        this(o.elements.length);
        // The whole backing array is copied, stale slots included, so the copy has the same
        // capacity.
        System.arraycopy(o.elements, 0, elements, 0, elements.length);
        size = o.size;
    }

    public short removeAt(int index) {
        // A negative index passes this check and fails on the array access instead.
        if (index >= size) {
            throw new IndexOutOfBoundsException();
        }
        short old = elements[index];
        System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        size--;
        return old;
    }

    public boolean add(short value) {
        if (size == elements.length) {
            // Doubling: a full list of 128 grows to 256.
            ensureCapacity(size * 2);

        }
        elements[size++] = value;
        return true;
    }

    public ShortList(final int initialCapacity) {
        elements = new short[initialCapacity];
        size = 0;
    }

    public short set(int index, short element) {
        if (index >= size) {
            throw new IndexOutOfBoundsException();
        }
        short old = elements[index];
        elements[index] = element;
        return old;
    }

    public int indexOf(short value) {
        int first = 0;
        while (first < size && value != elements[first])
            first++;
        if (first == size) {
            first = -1;
        }
        return first;
    }

    public int size() {
        return size;
    }

    public boolean removeAll(final ShortList other) {
        boolean result = false;
        for (int i = 0; i < other.size; i++) {

            // Each element of other removes one occurrence, so [1,1,2] minus [1] leaves [1,2].
            if (removeValue(other.elements[i]))
                result = true;
        }
        return result;
    }

    public short[] toArray() {
        final short[] result = new short[size];
        System.arraycopy(elements, 0, result, 0, size);
        return result;
    }

    public boolean retainAll(final ShortList other) {
        boolean result = false;
        for (int i = 0; i < size;) {
            if (!other.contains(elements[i])) {
                // removeAt shifts the next element into slot i, so i only advances when an element
                // is kept.
                removeAt(i);
                result = true;
            } else
                i++;
        }
        return result;
    }

    public void insert(int index, short value) {
        if (index > size) {
            throw new IndexOutOfBoundsException();
        }
        // Appending at the end goes through add and its growth rule.
        if (index == size)
            add(value);
        else {
            if (size == elements.length)
                ensureCapacity(size * 2);
            System.arraycopy(elements, index, elements, index + 1, size - index);
            elements[index] = value;
            size++;
        }
    }

    public boolean insertAll(int index, final ShortList other) {
        if (index > size) {
            throw new IndexOutOfBoundsException();
        }
        if (other.size != 0) {
            if (size + other.size > elements.length) {
                // Grows to exactly the needed size rather than doubling.
                ensureCapacity(size + other.size);
            }
            // The tail moves right first to open a gap of other.size, then other's elements fill
            // it.
            System.arraycopy(elements, index, elements, index + other.size, size - index);
            System.arraycopy(other.elements, 0, elements, index, other.size);
            size += other.size;

        }
        return true;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public short get(int index) {
        if (index >= size) {
            throw new IndexOutOfBoundsException();
        }
        return elements[index];
    }

    @Override
    public int hashCode() {
        int result = 0;
        for (int i = 0; i < size; i++) {

            // Each short is widened with its sign before mixing, so -1 adds -1.
            result = 31 * result + elements[i];
        }
        return result;
    }

    public boolean addAll(final ShortList other) {
        if (other.size != 0) {
            if (size + other.size > elements.length) {
                ensureCapacity(size + other.size);
            }
            System.arraycopy(other.elements, 0, elements, size, other.size);

            size += other.size;
        }
        return true;
    }

 }
