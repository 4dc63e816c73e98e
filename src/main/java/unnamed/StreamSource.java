/*
 * Builds an in-memory tree of named entries. The public constructor reads every stream through
 * RecordReader and stores each one as a Document holding all its bytes, while createDirectory adds
 * child StreamSource nodes linked to their parent. Each node keeps its children in a LinkedHashMap
 * keyed by name, so iteration follows insertion order and a repeated name replaces the earlier
 * entry. Documents and directories alike are renamed through the parent's private rename, which
 * keeps the map key and the stored name in step.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A compound document read into memory: its streams under one root directory, where documents and directories
 * can be added.
 */
public class StreamSource implements ArchiveNode {
    private final Map<String, EntryInfo> entries = new LinkedHashMap<String, EntryInfo>();
    private final StreamSource parent;
    private String name;
    private Guid guid = new Guid();

    public StreamSource(InputStream in) throws IOException {
        RecordReader reader = new RecordReader(in);
        // The first name of reader.names(5) becomes the root's name, or an empty string when the
        // list is empty; the root has no parent.
        List<String> roots = reader.names(5);
        parent = null;
        name = roots.isEmpty() ? "" : roots.get(0);
        // Each name from reader.names(2) is read and copied into a document under that name.
        for (String stream : reader.names(2)) {
            createDocument(stream, reader.readRecords(stream));
        }
    }

    private StreamSource(StreamSource parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    /** Opens the document of that name. */
    public InputStream read(String entryName) throws IOException {
        EntryInfo entry = openEntry(entryName);
        if (!entry.isDocument()) {
            throw new FileNotFoundException(entryName);
        }
        // The stream reads the document's own array. A directory name throws FileNotFoundException
        // just as an absent name does.
        return new ByteArrayInputStream(((Document) entry).data);
    }

    @Override
    public EntryInfo openEntry(String entryName) throws FileNotFoundException {
        EntryInfo entry = entries.get(entryName);
        if (entry == null) {
            throw new FileNotFoundException(entryName);
        }
        return entry;
    }

    @Override
    public void setGuid(Guid guid) {
        this.guid = guid;
    }

    @Override
    public Guid getGuid() {
        return guid;
    }

    @Override
    public boolean isEmpty() {
        return entries.isEmpty();
    }

    @Override
    public CountedValue createDocument(String entryName, InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The input is read to its end before storing, so the document's size is fixed from then
        // on; the input stream is not closed here.
        StringPoolL.copyTo(stream, out);
        Document document = new Document(entryName, out.toByteArray());
        entries.put(entryName, document);
        return document;
    }

    // the document gets its size now; its content is written through the handler
    @Override
    public CountedValue createStreamingDocument(String entryName, int size, ZHandler zHandler) throws IOException {
        // The document is a zero-filled array of size bytes, which getCount then reports; a
        // negative size throws NegativeArraySizeException.
        Document document = new Document(entryName, new byte[size]);
        entries.put(entryName, document);
        return document;
    }

    @Override
    public Iterator<EntryInfo> getEntries() {
        return entries.values().iterator();
    }

    @Override
    public Iterator<EntryInfo> iterator() {
        return getEntries();
    }

    @Override
    public ArchiveNode createDirectory(String entryName) throws IOException {
        StreamSource directory = new StreamSource(this, entryName);
        entries.put(entryName, directory);
        return directory;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    private boolean rename(EntryInfo entry, String oldName, String newName) {
        // Refuses when newName is already taken, which includes renaming to the current name, or
        // when oldName no longer maps to this very entry. On success the entry moves to the end of
        // iteration order.
        if (entries.containsKey(newName) || entries.get(oldName) != entry) {
            return false;
        }
        entries.remove(oldName);
        entries.put(newName, entry);
        return true;
    }

    @Override
    public boolean renameTo(String newName) {
        // The root has no parent to hold its name, so renaming the root always fails.
        if (parent == null || !parent.rename(this, name, newName)) {
            return false;
        }
        name = newName;
        return true;
    }

    @Override
    public boolean isDirectory() {
        return true;
    }

    @Override
    public boolean isDocument() {
        return false;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public ArchiveNode getParent() {
        return parent;
    }

    @Override
    public boolean isRoot() {
        return parent == null;
    }

    /**
     * A leaf entry whose byte array is fixed at creation; its parent is always the enclosing
     * StreamSource.
     */
    private class Document implements CountedValue {
        private String name;
        private final byte[] data;

        Document(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.length;
        }

        @Override
        public boolean renameTo(String newName) {
            if (!rename(this, name, newName)) {
                return false;
            }
            name = newName;
            return true;
        }

        @Override
        public boolean isDirectory() {
            return false;
        }

        @Override
        public boolean isDocument() {
            return true;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public ArchiveNode getParent() {
            return StreamSource.this;
        }

        @Override
        public boolean isRoot() {
            return false;
        }
    }
}
