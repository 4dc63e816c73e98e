package unnamed;

// The look of a folder chooser that shows its folders as a tree (LRFileChooserUI).
public interface FolderChooserUI {
}
