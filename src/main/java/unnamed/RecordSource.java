/*
 * Finds property set streams in the root directory by format id and wraps the match: copy in a
 * HeaderSection, getBodySection in a BodySection, null when none matches. Every call searches and
 * reads the streams anew; nothing is cached.
 */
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

    // the property set stream in the root whose first section has that format id
    private HeaderSource findPropertySet(Guid formatId) {
        // Each document is read whole before it is tested, so large streams of other kinds are
        // loaded too; the first match in root order wins.
        try {
            for (EntryInfo entry : getRoot()) {
                if (entry.isDocument()) {
                    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                    StringPoolL.copyTo(open(entry.getName()), out);
                    if (HeaderSource.isStream(out.toByteArray())) {
                        HeaderSource set = new HeaderSource(new java.io.ByteArrayInputStream(out.toByteArray()));
                        if (set.getTable().getHeader().equals(formatId)) {
                            return set;
                        }
                    }
                }
            }
            return null;
        } catch (IOException e) {
            // Read failures surface unchecked, since copy and getBodySection declare none.
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Override
    public HeaderSection copy() {
        HeaderSource set = findPropertySet(HeaderSection.FORMAT_ID);
        return set == null ? null : new HeaderSection(set);
    }

    @Override
    public BodySection getBodySection() {
        HeaderSource set = findPropertySet(BodySection.FORMAT_ID);
        return set == null ? null : new BodySection(set);
    }
}
