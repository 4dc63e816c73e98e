/*
 * A Runnable that asks a folder node for its child count and then tells the tree's
 * DefaultTreeModel that the folder's structure changed, so the tree redraws that subtree.
 */
package unnamed;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;

// Lists the sub folders of a folder node and shows the result in the tree (on the event thread).
public class TreeRefreshTask implements Runnable {
    public final TreeUpdateThread owner;
    public final JTree tree;
    public final FolderNode folder;

    public TreeRefreshTask(TreeUpdateThread owner, JTree tree, FolderNode folder) {
        this.owner = owner;
        this.tree = tree;
        this.folder = folder;
    }

    @Override
    public void run() {
        // The count is discarded; only the call matters, and it must come before the notification.
        // The tree's model must be a DefaultTreeModel or the cast below throws ClassCastException.
        folder.getChildCount();
        ((DefaultTreeModel) tree.getModel()).nodeStructureChanged(folder);
    }
}
