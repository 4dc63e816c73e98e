/*
 * Directory entry in a tree of EntryInfo items: it iterates and counts its children, opens one by
 * name, and creates directory children and document children from a stream or a ZHandler. It also
 * holds a Guid.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

public interface ArchiveNode extends EntryInfo, Iterable<EntryInfo> {
    EntryInfo openEntry(String entryName) throws FileNotFoundException;

    void setGuid(Guid guid);

    boolean isEmpty();

    Guid getGuid();

    CountedValue createDocument(String name, InputStream stream) throws IOException;

    CountedValue createStreamingDocument(String name, int size, ZHandler zHandler) throws IOException;

    Iterator<EntryInfo> getEntries();

    ArchiveNode createDirectory(String name) throws IOException;

    int getEntryCount();
}
