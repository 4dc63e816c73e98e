/*
 * Holds an owning SymbolTable and a public count. copy returns a shallow clone that shares the
 * same owner and carries the count's value at that moment.
 */
package unnamed;

/**
 * Page-level part of a {@link SymbolTable}: holds the number of entries the table's per-entry parts are kept for.
 */
public class WhiteBalance implements Cloneable {
    private final SymbolTable owner;
    public int count;

    public WhiteBalance(SymbolTable owner) {
        this.owner = owner;
    }

    public WhiteBalance copy() {
        try {
            return (WhiteBalance) clone();
        } catch (CloneNotSupportedException e) {
            // The class is Cloneable, so this path is not expected; it is wrapped in an Error so
            // that copy declares no checked exception.
            throw new Error(e);
        }
    }
}
