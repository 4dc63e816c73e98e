/*
 * Presents a StreamSource as a RecordSource: the source itself is the root node, and opening a
 * name reads that entry from the source.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * A compound document taken only for its property sets.
 */
public class WriteRejectingSource extends RecordSource {
    private final StreamSource source;

    public WriteRejectingSource(StreamSource source) {
        this.source = source;
    }

    @Override
    public ArchiveNode getRoot() {
        return source;
    }

    @Override
    public InputStream open(String name) throws IOException {
        return source.read(name);
    }
}
