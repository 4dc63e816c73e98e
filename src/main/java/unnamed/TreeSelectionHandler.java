/*
 * Reacts to tree selection changes in the file chooser UI. Events whose selected node is locked
 * are ignored. Otherwise the approve action is enabled exactly when the tree has at least one
 * selected path, and the owner re-syncs its selected files.
 */
package unnamed;

import javax.swing.Action;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

public class TreeSelectionHandler implements TreeSelectionListener {
    public final LRFileChooserUI owner;

    /**
     * @param owner
     *            the filechooser which has this event listener
     */
    TreeSelectionHandler(final LRFileChooserUI owner) {
        this.owner = owner;
    }

    @Override
    public void valueChanged(final TreeSelectionEvent ev) {
        final TreePath path = ev.getPath();
        final LockableTreeNode selectedNode = (LockableTreeNode) path.getLastPathComponent();
        // Returning early leaves both the approve action's state and the synced files unchanged.
        if( selectedNode.isLocked()) {
            return;
        }
        
        final Action action = this.owner.getApproveSelectionAction();
        action.setEnabled(this.owner.tree.getSelectionCount() > 0);

        this.owner.syncSelectedFiles();
    }
}
