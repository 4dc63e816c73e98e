/*
 * A mutable, package-private record of id, offset and size within a ResourceTable; sorting looks
 * at offset only, so two entries at one offset compare equal whatever their ids.
 */
package unnamed;

/**
 * A property's id and offset in its section, and the size up to the next property; ordered by offset.
 */
class EntryOffset implements Comparable<EntryOffset> {
    int id;
    int offset;
    int size;
    private final ResourceTable section;

    EntryOffset(ResourceTable section) {
        this.section = section;
    }

    @Override
    public int compareTo(EntryOffset other) {
        return Integer.compare(offset, other.offset);
    }

    @Override
    public String toString() {
        // Prints the class name, then the section's header and the three numbers in brackets.
        return getClass().getName() + '[' + section.getHeader() + ',' + id + ',' + offset + ',' + size + ']';
    }
}
