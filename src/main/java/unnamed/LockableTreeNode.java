/*
 * Swing tree node that loads its children lazily, the first time its child count is asked for. It
 * records a lock state in the main frame's shared lock map, keyed by the node's path text.
 */
package unnamed;

import java.io.File;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import solvazo.SolvaZoMain;

public abstract class LockableTreeNode extends DefaultMutableTreeNode {
	private boolean loaded = false;
	
	public LockableTreeNode(Object userObject) {
		super(userObject);
	}
	public LockableTreeNode(Object userObject, boolean allowsChildren) {
		super(userObject, allowsChildren);
	}
	public LockableTreeNode() {
		super();
	}
	
	public abstract  void loadChildren();
	/**
	 * Joins each node's toString from the root down, each prefixed with the separator; on Unix,
	 * root A with child B gives /A/B.
	 */
	public String getPathKey() {
		String path = "";
		TreeNode[] nodes = this.getPath();
		for (int i =0; i < nodes.length;i++) {
			path= path + File.separator + nodes[i].toString();
		}
		return path;
	}
	public boolean isLoaded() { return loaded;}
	/**
	 * Uses the same key as isLocked, so a node whose path text changes no longer finds its entry.
	 */
	public void setLocked(boolean locked) {
		if (locked) {
			SolvaZoMain.mainFrame.getLockMap().put(getPathKey(), "locked");
		} else {
			SolvaZoMain.mainFrame.getLockMap().remove(getPathKey());
		}
	}
	
	@Override
	public int getChildCount() {
		// loaded is set before loadChildren, so a getChildCount call made from inside loadChildren
		// returns the current count instead of loading again.
		synchronized(this) {
			if (!loaded)	{
				loaded = true;
				loadChildren();
			}
		}
		return super.getChildCount();
	}
	
	public boolean isLocked() {
		// Reports unlocked when there is no main frame or lock map, and when the stored value is
		// anything other than the exact text locked.
		if (SolvaZoMain.mainFrame == null || SolvaZoMain.mainFrame.getLockMap() == null)
			return false;
		String locked = (String) SolvaZoMain.mainFrame.getLockMap().get(getPathKey());
		if (locked == null || !locked.equals("locked")) {
			return false;
		} else {
			return true;
		}

	}

	/**
	 * Clearing the flag makes the next getChildCount call run loadChildren again.
	 */
	public void reset() {
		this.removeAllChildren();
		loaded = false;
	}
}
