/*
 * Abstract EntryInfo that pairs an owning RecordHeader3, which supplies the name, with an optional
 * FilterNode; the name and directory queries delegate to that filter and answer false whenever no
 * filter is set.
 */
package unnamed;

public abstract class AbstractFilterRule
implements EntryInfo {
    private RecordHeader3 owner;
    private FilterNode filter;

    public boolean hasNoFilter() {
        return this.filter == null;
    }

    public boolean isEmpty() {
        return false;
    }

    public boolean isDirectory() {
        boolean z = false;
        // Subclasses decide through matchesContent whether the filter is consulted at all; with no
        // filter the result stays false.
        if (!hasNoFilter() && matchesContent()) {
            z = this.filter.accepts(this);
        }
        return z;
    }

    public AbstractFilterRule(RecordHeader3 header, FilterNode filter) {
        this.owner = header;
        this.filter = filter;
    }

    public abstract boolean matchesContent();

    public boolean matchesName(String name) {
        boolean z = false;
        if (!hasNoFilter()) {
            z = this.filter.matchesName(getName(), name);
        }
        return z;
    }

    public ArchiveNode getContainer() {
        return this.filter;
    }

    public RecordHeader3 getOwner() {
        return this.owner;
    }

    public String getName() {
        return this.owner.getName();
    }

    public boolean isFile() {
        return false;
    }
}
