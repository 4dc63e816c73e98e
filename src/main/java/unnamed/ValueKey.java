/*
 * One member of a fixed value set: a key, which is an Integer, a String, or a copied int[] or
 * String[], and a description. Subclasses use the four typed constructors, which all funnel into
 * the private one, and toString prints the key followed by the description.
 */
package unnamed;

import java.util.Arrays;

/**
 * One value of a fixed set of values: its key (a number or a name, or several of them) and its description.
 */
public class ValueKey {
    private final Object key;
    private final String description;

    protected ValueKey(int key, String description) {
        this((Object) key, description);
    }

    protected ValueKey(int[] keys, String description) {
        // The array is cloned so that later edits to the caller's array do not change this key; a
        // null array throws NullPointerException.
        this((Object) keys.clone(), description);
    }

    protected ValueKey(String key, String description) {
        this((Object) key, description);
    }

    protected ValueKey(String[] keys, String description) {
        this((Object) keys.clone(), description);
    }

    private ValueKey(Object key, String description) {
        this.key = key;
        this.description = description;
    }

    // whether the text is the name once the spaces around it are dropped
    protected static boolean sameTrimmed(String text, String name) {
        // null never matches. " Foo " matches "Foo" but "foo" does not, because the comparison is
        // case-sensitive.
        return text != null && text.trim().equals(name);
    }

    @Override
    public String toString() {
        // Arrays print element by element, so keys {1, 2} with description "x" give "[1, 2] x"; a
        // single int key prints as its number.
        String keyText = key instanceof int[] ? Arrays.toString((int[]) key)
                : key instanceof String[] ? Arrays.toString((String[]) key) : String.valueOf(key);
        return keyText + ' ' + description;
    }
}
