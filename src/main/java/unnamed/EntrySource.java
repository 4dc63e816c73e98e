/*
 * Opens an entry of a container by name as an EntryStream; failures surface as IOException.
 */
package unnamed;

import java.io.IOException;

/** A container whose entries are opened by name. */
public interface EntrySource {
    EntryStream openEntry(String name) throws IOException;
}
