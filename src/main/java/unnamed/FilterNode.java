package unnamed;

/**
 * A directory of an archive: removes and renames the entries it holds.
 */
public abstract class FilterNode implements ArchiveNode {
    public abstract boolean accepts(EntryInfo entry);

    public abstract boolean matchesName(String oldName, String newName);
}
