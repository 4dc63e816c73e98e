/*
 * Maps a directory type number to one of eight kind constants by a linear search that compares
 * each constant's index. An unknown number throws IllegalArgumentException carrying that number.
 */
package unnamed;

/**
 * Finds the directory kind of a directory type number.
 */
public final class TagLookup implements Describable {
    /**
     * The FORMAT_ constants are inherited from Describable. If two shared an index, the first in
     * this order would win.
     */
    private static final NamedValue2[] KINDS = {FORMAT_0, FORMAT_1, FORMAT_2, FORMAT_3, FORMAT_M2, FORMAT_M3, FORMAT_M4, FORMAT_M5};

    private TagLookup() {
    }

    public static NamedValue2 lookup(int type) {
        for (NamedValue2 kind : KINDS) {
            if (kind.index == type) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(type));
    }
}
