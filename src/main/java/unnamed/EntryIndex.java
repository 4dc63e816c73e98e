package unnamed;

/**
 * The two sides of a pair of trees: an entry's key and its value are each sorted in a tree of their own.
 */
public final class EntryIndex {
    public static final int KEY = 0;
    public static final int VALUE = 1;

    private EntryIndex() {
    }
}
