/*
 * Maps int keys to field-element values by open addressing over three parallel arrays: keys,
 * values, and a state byte per slot marking it free, full or removed. Capacity stays a power of
 * two so mask selects the home slot. Lookup, remove, containsKey and findSlot all follow the same
 * perturbed probe sequence, so entries placed by put are found again. Absent keys yield
 * defaultValue. When size passes half the capacity, put doubles the table. modCount counts
 * structural changes, and an ArrayCursor reads it through the package accessors.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.reflect.Array;

public class IntHashMap<T extends FieldElement<T>>
    implements Serializable
{
    public static final byte STATE_FREE = 0;
    public static final byte STATE_FULL = 1;
    public static final byte STATE_REMOVED = 2;
    /**
     * Not serialized; readObject resets it to zero after default deserialization.
     */
    private transient int modCount;
    private int [] keys;
    private T [] values;
    private byte [] states;
    /**
     * Always capacity minus one; hash & mask is a valid index only because capacity is a power of
     * two.
     */
    private int mask;
    private int size;
    /**
     * Returned for absent keys and written into slots cleared by removeAt.
     */
    private final T defaultValue;
    private final Producer<T> factory;

    public ArrayCursor<T> iterator() {
        return new ArrayCursor<T>(this);
    }

    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        modCount = 0;
    }

    /**
     * Package access for the cursor, returning the live fields.
     */
    static int modCountOf(IntHashMap<?> map) { return map.modCount; }
    static byte[] statesOf(IntHashMap<?> map) { return map.states; }
    static int[] keysOf(IntHashMap<?> map) { return map.keys; }
    static <T extends FieldElement<T>> T[] valuesOf(IntHashMap<T> map) { return map.values; }

    private static int toPositive(int hash) { return hash & Integer.MAX_VALUE; }

    private static int doubleHighestBit(int x) {
        return Integer.highestOneBit(x) << 1;
    }

    /**
     * Doubles the capacity and reinserts only FULL entries, so removed markers are dropped; 32
     * slots become 64 with newMask 63. mask is assigned only after the loop because findSlot
     * receives newMask as a parameter.
     */
    private void rehash() {
        int prevCapacity = states.length;
        int [] oldKeys = keys;
        T [] oldValues = values;
        byte [] oldStates = states;
        int newCapacity = 2 * prevCapacity;
        keys = new int[newCapacity];
        values = newValueArray(newCapacity);
        states = new byte[newCapacity];

        int newMask = newCapacity - 1;
        for (int i = 0; i < prevCapacity; i++) {
            if (oldStates[i] == STATE_FULL) {
                int key = oldKeys[i];
                int index = findSlot(keys, states, key, newMask);
                keys[index] = key;
                values[index] = oldValues[i];
                states[index] = STATE_FULL;
            }
        }
        mask = newMask;
    }

    /**
     * Rounds twice the requested count up to a power of two. 16 gives 32, returned as is. 10 gives
     * 20, whose highest bit 16 differs, so 32 is returned. 0 gives 1.
     */
    private static int tableSizeFor(int nelm) {
        if (nelm == 0) return 1;
        int nsize = (int) MathUtils.ceil(nelm / LOAD_FACTOR);
        int res = Integer.highestOneBit(nsize);
        if (res == nsize) return nsize;
        else return doubleHighestBit(nsize);
    }

    /**
     * With LOAD_FACTOR 0.5 and 32 slots, this turns true when size reaches 17.
     */
    private boolean needsRehash() { return size > LOAD_FACTOR * (mask + 1); }

    public IntHashMap(Producer<T> factory) { this(factory, DEFAULT_CAPACITY); }

    public IntHashMap(Producer<T> factory, int initialCapacity) {
        // Uses factory.getFirst() as the value returned for absent keys.
        this(factory, initialCapacity, factory.getFirst());
    }

    public IntHashMap(Producer<T> factory, T defaultValue) {
        this(factory, DEFAULT_CAPACITY, defaultValue);
    }

    public IntHashMap(Producer<T> factory, int initialCapacity, T defaultValue) {
        this.factory = factory;
        int capacity = tableSizeFor(initialCapacity);
        keys = new int[capacity];
        values = newValueArray(capacity);
        states = new byte[capacity];

        this.defaultValue = defaultValue;
        mask = capacity - 1;
    }

    /**
     * Returns the live internal array, so writes through it change the map.
     */
    public static int[] getKeys(IntHashMap map) {
        return map.keys;
    }

    public static FieldElement[] getValues(IntHashMap map) {
        return map.values;
    }

    public static byte[] getStates(IntHashMap map) {
        return map.states;
    }

    public static int getModCount(IntHashMap map) {
        return map.modCount;
    }

    /**
     * Folds higher bits into the low ones with XOR shifts, since only the low bits survive the
     * mask.
     */
    private static int hashOf(int key) {
        int h = key ^ (key >>> 20 ^ key >>> 12);
        return h ^ h >>> 7 ^ h >>> 4;
    }

    /**
     * Returns a free or reusable slot for a new key, or encodeMissing(index), a negative number,
     * when the key is already stored. Each step sets s to 5*s + hash2 + 1 and shifts hash2 right
     * by PERTURB_SHIFT. With mask 15 and hash 3, it visits slot 3, then 19&15=3, then 96&15=0.
     */
    private static int findSlot(int [] keys, byte [] states, int key, int mask) {
        int hash = hashOf(key);
        int index = hash & mask;
        if (states[index] == STATE_FREE)
            return index;
        else if (states[index] == STATE_FULL && keys[index] == key)
            return encodeMissing(index);

        int hash2 = toPositive(hash);
        int s = index;
        if (states[index] == STATE_FULL) {
            do {
                index = s = (s << 2) + s + hash2 + 1;
                index &= mask;
                hash2 >>= PERTURB_SHIFT;
            } while (states[index] == STATE_FULL && keys[index] != key);
        }
        if (states[index] == STATE_FREE)
            return index;
        else if (states[index] == STATE_FULL)
            return encodeMissing(index);

        // The probe reached a removed slot, so the first such slot is remembered and probing
        // continues, because the key may sit further along. If a FREE slot is reached, the
        // remembered slot is reused; if the key is met, its encoded index is returned.
        int removed = index;
        while (true) {
            index = s = (s << 2) + s + hash2 + 1;
            index &= mask;
            if (states[index] == STATE_FREE)
                return removed;
            else if (states[index] == STATE_FULL && keys[index] == key)
                return encodeMissing(index);
            hash2 >>= PERTURB_SHIFT;
        }
    }

    /**
     * Free and removed slots both hold key 0, so key 0 counts only in a FULL slot, while any other
     * key can only equal a full slot's key.
     */
    private boolean matches(int key, int index) {
        return (key != 0 || states[index] == STATE_FULL) && keys[index] == key;
    }

    /**
     * Marks the slot REMOVED rather than FREE so probe chains passing through it still reach
     * entries stored beyond it.
     */
    private T removeAt(int index) {
        keys[index] = 0;
        states[index] = STATE_REMOVED;
        T result = values[index];
        values[index] = defaultValue;
        size--;
        modCount++;
        return result;
    }

    /**
     * Returns the removed value, or defaultValue when the key is absent; probing stops at the
     * first FREE slot.
     */
    public T remove(int key) {
        int hash = hashOf(key);
        int index = hash & mask;
        if (matches(key, index))
            return removeAt(index);
        else if (states[index] == STATE_FREE)
            return defaultValue;

        int hash2 = toPositive(hash);
        int s = index;
        while (states[index] != STATE_FREE) {
            index = s = (s << 2) + s + hash2 + 1;
            index &= mask;
            if (matches(key, index))
                return removeAt(index);
            hash2 >>= PERTURB_SHIFT;
        }
        return defaultValue;
    }

    /**
     * Builds a string of equal length, walking from the last character to the first and XORing
     * characters alternately with firstKey and secondKey, starting with firstKey at the end.
     */
    public static String decodeText(Object encoded) {
        int unusedSeed = 3 << 3 ^ 5;
        String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        int secondKey = (3 ^ 5) << 4 ^ (3 << 2 ^ 3);
        int firstKey = 3 ^ 5;
        int pos = length - 1;
        while (pos >= 0) {
            chars[pos] = (char) (text.charAt(pos) ^ firstKey);
            pos--;
            if (pos < 0)
                break;
            chars[pos] = (char) (text.charAt(pos) ^ secondKey);
            pos--;
        }
        return new String(chars);
    }

    /**
     * A stored value equal to defaultValue looks the same as an absent key; containsKey tells the
     * two apart.
     */
    public T lookup(int key) {
        int hash = hashOf(key);
        int index = hash & mask;
        if (matches(key, index))
            return values[index];
        else if (states[index] == STATE_FREE)
            return defaultValue;

        int hash2 = toPositive(hash);
        int s = index;
        while (states[index] != STATE_FREE) {
            index = s = (s << 2) + s + hash2 + 1;
            index &= mask;
            if (matches(key, index))
                return values[index];
            hash2 >>= PERTURB_SHIFT;
        }
        return defaultValue;
    }

    public boolean containsKey(int key) {
        int hash = hashOf(key);
        int index = hash & mask;
        if (matches(key, index))
            return true;
        else if (states[index] == STATE_FREE)
            return false;

        int hash2 = toPositive(hash);
        int s = index;
        while (states[index] != STATE_FREE) {
            index = s = (s << 2) + s + hash2 + 1;
            index &= mask;
            if (matches(key, index))
                return true;
            hash2 >>= PERTURB_SHIFT;
        }
        return false;
    }

    private int findIndex(int key) { return findSlot(keys, states, key, mask); }
    /**
     * Maps i to -i-1, so 0 becomes -1 and 5 becomes -6; applying it twice gives i back, which put
     * relies on.
     */
    private static int encodeMissing(int index) { return -index - 1; }

    /**
     * Returns the previous value, or defaultValue for a new key; replacing an existing value
     * leaves size and modCount unchanged.
     */
    public T put(int key, T value) {
        int index = findIndex(key);
        boolean missing = true;
        T prev = defaultValue;
        if (index < 0) {
            index = encodeMissing(index);
            missing = false;
            prev = values[index];
        }
        // The slot is written before any rehash, because rehash moves entries and the computed
        // index would no longer point at this one.
        keys[index] = key;
        states[index] = STATE_FULL;
        values[index] = value;
        if (missing) {
            size++;
            if (needsRehash())
                rehash();
            modCount++;
        }
        return prev;
    }

    /**
     * Copies the three arrays slot by slot with System.arraycopy, so the value objects are shared
     * with src; size, mask and modCount carry over.
     */
    public IntHashMap(IntHashMap<T> src) {
        factory = src.factory;

        int nLen = src.keys.length;
        keys = new int[nLen];
        System.arraycopy(src.keys, 0, keys, 0, nLen);
        values = newValueArray(nLen);
        System.arraycopy(src.values, 0, values, 0, nLen);
        states = new byte[nLen];
        System.arraycopy(src.states, 0, states, 0, nLen);
        defaultValue = src.defaultValue;
        size = src.size;
        mask = src.mask;
        modCount = src.modCount;
    }

    public int size() {
        return size;
    }

    private static final long serialVersionUID = -9179080286849120720L;
    private static final float LOAD_FACTOR = 0.5f;
    private static final int DEFAULT_CAPACITY = 16;
    private static final int PERTURB_SHIFT = 5;
    private static final int PROBE_SHIFT = 2;

    /**
     * Creates the array with the runtime class of factory.getFirst() as its element type, calling
     * the factory each time.
     */
    private T[] newValueArray(int length) {
        //noinspection unchecked
        return (T[]) Array.newInstance(factory.getFirst().getClass(), length);
    }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String xorReverse(Object s) {
        return (String) s;
    }
}
