/*
 * Keeps only a reference to its owning SymbolTable and has no other state or behavior.
 */
package unnamed;

/**
 * Per-level entry of a {@link SymbolTable}, kept in its entry records.
 */
public class TableEntryRecord {
    private final SymbolTable owner;

    public TableEntryRecord(SymbolTable owner) {
        this.owner = owner;
    }
}
