/*
 * Records an index and a selection flag for one item, tied to its owning FolderProcessor; both
 * fields are public and may change after construction.
 */
package solvazo;

class ItemEntry {
   final FolderProcessor owner;
   public boolean selected;
   public int index;

   public ItemEntry(FolderProcessor owner, int index, boolean selected) {
      this.owner = owner;
      this.index = -1;
      this.selected = false;
      this.index = index;
      this.selected = selected;
   }
}
