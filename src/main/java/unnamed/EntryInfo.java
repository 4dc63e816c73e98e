/*
 * Tree entry: name, parent, directory, document and root checks, and renaming.
 */
package unnamed;

public interface EntryInfo {
   boolean renameTo(String newName);

   boolean isDirectory();

   boolean isDocument();

   String getName();

   ArchiveNode getParent();

   boolean isRoot();
}
