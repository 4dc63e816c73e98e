/*
 * Ties a byte range to the directory entry that owns it. describe returns the entry's own
 * description when not verbose and null when verbose.
 */
package unnamed;

// The bytes of an entry's value that are held outside the directory
public final class TagDataSource extends LabelBase {
    private final IfdEntry entry;

    public TagDataSource(IfdEntry entry, int offset, int length) {
        super(offset, length);
        this.entry = entry;
    }

    public String describe(boolean verbose) {
        return verbose ? null : entry.describe();
    }
}
