/*
 * Task that reports the refresh thread's owner node as changed to the tree's model.
 */
package unnamed;

public class TreeNodeRefresher implements Runnable {
	public final RefreshThread owner;

	public TreeNodeRefresher(RefreshThread refreshThread) {
		owner = refreshThread;
	}

	@Override
	public void run() {
		((FileTreeModel)owner.owner.owner.tree.getModel())
			.nodeChanged(owner.owner);
	}
}
