/*
 * An abstract archive directory node. Subclasses decide which entries it accepts and whether an
 * old and a new name match for a rename, and they supply the stream of a named document entry.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A directory of an archive: removes and renames the entries it holds.
 */
public abstract class FilterNode implements ArchiveNode {
    public abstract boolean accepts(EntryInfo entry);

    public abstract boolean matchesName(String oldName, String newName);

    /** The bytes of the document entry of this name. */
    public abstract InputStream openStream(String name) throws IOException;
}
