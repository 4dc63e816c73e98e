/*
 * Listens for expansions in a tree and, for each FolderNode child of the node just opened, calls
 * the owning LRFileChooserUI's loadChildrenAsync with that child and the owner's tree. Collapsing
 * does nothing.
 */
package unnamed;

import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.tree.TreeNode;

// When a folder opens, its sub folders are looked into in the background, so that only those with
// folders of their own keep their expand handle.
public class TreeExpansionHandler implements TreeExpansionListener {
    public final LRFileChooserUI owner;

    public TreeExpansionHandler(LRFileChooserUI owner) {
        this.owner = owner;
    }

    @Override
    public void treeExpanded(TreeExpansionEvent event) {
        // The last path component is the node that was expanded; its direct children are scanned,
        // not the node itself, and children that are not FolderNodes are skipped.
        TreeNode node = (TreeNode) event.getPath().getLastPathComponent();
        for (int i = 0; i < node.getChildCount(); i++) {
            if (node.getChildAt(i) instanceof FolderNode) {
                owner.loadChildrenAsync((FolderNode) node.getChildAt(i), owner.tree);
            }
        }
    }

    @Override
    public void treeCollapsed(TreeExpansionEvent event) {
    }
}
