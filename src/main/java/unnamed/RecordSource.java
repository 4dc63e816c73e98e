package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A compound document: a tree of directories and streams under one root.
 */
public abstract class RecordSource extends Scope {
    public abstract ArchiveNode getRoot();

    /** Opens the stream of that name in the root directory. */
    public abstract InputStream open(String name) throws IOException;
}
