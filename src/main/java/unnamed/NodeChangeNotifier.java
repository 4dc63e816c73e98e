package unnamed;

/**
 * Tells the tree model that a single node has changed.
 */
public class NodeChangeNotifier
        implements  Runnable
{
    public final FolderNode node;

    public NodeChangeNotifier( FolderNode node ) {
        this.node = node;
    }

    @Override
    public void run() {
        FileTreeModel model =
                (FileTreeModel) node.owner.tree.getModel();
        model.nodeChanged( node );
    }

} // class NodeChangeNotifier
