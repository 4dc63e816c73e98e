/*
 * Wraps one IfdEntry and hands it back unchanged through getIfdEntry, adding nothing else.
 */
package unnamed;

// An entry of a directory of an ExifTree
public class TagEntry {
    private final IfdEntry ifdEntry;

    public TagEntry(IfdEntry ifdEntry) {
        this.ifdEntry = ifdEntry;
    }

    public IfdEntry getIfdEntry() {
        return ifdEntry;
    }
}
