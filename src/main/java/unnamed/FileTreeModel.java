/*
 * A Swing tree model whose root node is a FileTreeNode built from the chooser UI and file system
 * view; the UI is also kept in the root field.
 */
package unnamed;

import javax.swing.filechooser.FileSystemView;
import javax.swing.tree.DefaultTreeModel;

public class FileTreeModel extends DefaultTreeModel {
  public final LRFileChooserUI root;

  public FileTreeModel(LRFileChooserUI root, FileSystemView v) {
    super(new FileTreeNode(root, v), false);
    this.root = root;
  }
}
