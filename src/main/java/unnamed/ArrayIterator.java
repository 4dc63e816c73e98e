/*
 * Iterates over any array, primitive ones included, by reading elements through reflection with an
 * index that advances on each next call; remove is unsupported.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Iterator;

public class ArrayIterator implements Iterator<Object> {

    private final Object array;
    private int index = 0;

    public ArrayIterator(Object obj) {
        // A null argument fails here with NullPointerException from getClass.
        if (!obj.getClass().isArray()) {
            throw new IllegalArgumentException(UniqueArraySet.decodeString(""));
        }
        array = obj;
    }

    public boolean hasNext() {
        return index < Array.getLength(array);
    }

    public Object next() {
        return Array.get(array, index++); // post-increment to set for next get
    }

    public void remove() {
        throw new UnsupportedOperationException(ResourceDescriptor.unpackText(""));
    }

    public static String decodeString(Object encoded) {
        // Builds a string of the same length, working back from the last character in pairs and
        // XORing the two positions of each pair with two different constants.
        int i = 4 << 4 ^ 3;
		String y = (String) encoded;
		encoded = y;
		int x = ((String) encoded).length();
		char[] chars = new char[x];
		int j = 2;
		for (int k = x - 1; k >= 0; k--) {
			chars[k] = (char) (((String) encoded).charAt(k) ^ (2 << 3 ^ 3));
			if (--k < 0) {
				break;
			}
			chars[k] = (char) (((String) encoded).charAt(k) ^ j);
		}
		return new String(chars);
    }
}
