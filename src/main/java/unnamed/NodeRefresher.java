/*
 * Runnable that tells the owner tree's FileTreeModel that the given folder node has changed.
 */
package unnamed;

public class NodeRefresher implements Runnable {
    public final FolderNode node;
    
    public NodeRefresher(FolderNode folderNode) {
        node = folderNode;
    }
    
    @Override
    public void run() {
        ((FileTreeModel) node.owner.tree.getModel()).nodeChanged(node);
    }
}
