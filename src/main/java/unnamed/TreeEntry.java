package unnamed;


import java.util.Map;

/**
 * One entry of a pair of trees. Just a holder for data with methods to manipulate it.
 */
public final class TreeEntry implements Map.Entry
{
	private Comparable[] keyValue;
	private boolean hashComputed;
	private int cachedHash;
	// Entries are linked into two trees, selected by index.
	private TreeEntry[] left;
	private TreeEntry[] right;
	private TreeEntry[] parent;
	// Entries are hidden when this is false.
	private boolean[] visible;

	/**
	 * Creates a tree entry with the specified key and value
	 * 
	 * @param key
	 * @param value
	 */
	public TreeEntry(Comparable key, Comparable value)
	{
		keyValue = new Comparable[]{key,value};
		left = new TreeEntry[]{null, null};
		right = new TreeEntry[]{null, null};
		parent = new TreeEntry[]{null, null};
		visible = new boolean[]{true, true};
		hashComputed = false;
	}
	
	/**
	 * @return the TreeEntry's key
	 */
	public Object getKey()
	{
		return keyValue[EntryIndex.KEY];
	}

	/**
	 * @return the TreeEntry's value
	 */
	public Object getValue()
	{
		return keyValue[EntryIndex.VALUE];
	}

	/**
	 * @param index is the key or value
	 * @return the TreeEntry's key or value
	 */
	public Comparable getComparable(int index)
	{
		return keyValue[index];
	}

	/**
	 * Throws and UnsupportedOperationException
	 * 
	 * @param ignored is not used because an exception will be thrown
	 * @throws UnsupportedOperationException
	 */
	public Object setValue(Object ignored) throws UnsupportedOperationException
	{
		throw new UnsupportedOperationException(CompoundReader.I(""));
	}

	/**
	 * @param index is the tree to use
	 * @return the parent tree entry
	 */
	public TreeEntry getParent(int index)
	{
		return parent[index];
	}

	/**
	 * @param index is the tree to use
	 * @return the left tree entry
	 */
	public TreeEntry getLeft(int index)
	{
		return left[index];
	}

	/**
	 * @param index is the tree to use
	 * @return the right tree entry
	 */
	public TreeEntry getRight(int index)
	{
		return right[index];
	}

	/**
	 * @param index is the tree to use
	 * @return true if the tree entry is visible in the given tree
	 */
	public boolean isVisible(int index)
	{
		return visible[index];
	}

	/**
	 * @param newParent is the tree entry's new parent
	 * @param index is the tree to use
	 */
	public void setParent(TreeEntry newParent, int index)
	{
		parent[index] = newParent;
	}

	/**
	 * @param newLeft is the tree entry's new left
	 * @param index is the tree to use
	 */
	public void setLeft(TreeEntry newLeft, int index)
	{
		left[index] = newLeft;
	}

	/**
	 * @param newRight is the tree entry's new right
	 * @param index is the tree to use
	 */
	public void setRight(TreeEntry newRight, int index)
	{
		right[index] = newRight;
	}

	/**
	 * @param node is the tree entry whose visibility is copied here
	 * @param index is the tree to use
	 */
	public void copyVisible(TreeEntry node, int index)
	{
		visible[index] = node.visible[index];
	}

	/**
	 * Swaps the visibility of this entry and the given one.
	 *
	 * @param index is the tree to use
	 */
	public void swapFlags(TreeEntry node, int index)
	{
		visible[index] = visible[index] ^ node.visible[index];
		node.visible[index] = node.visible[index] ^ visible[index];
		visible[index] = visible[index] ^ node.visible[index];
	}

	/**
	 * @param index is the tree to use
	 */
	public void hide(int index)
	{
		visible[index] = false;
	}

	/**
	 * @param index is the tree to use
	 */
	public void show(int index)
	{
		visible[index] = true;
	}

	/**
	 * @param index is the tree to use
	 * @return true if the tree entry is hidden in the given tree
	 */
	public boolean isHidden(int index)
	{
		return !visible[index];
	}

	/**
	 * Compares if two entries are the same.  Two tree entries are equal if their keys and values are the same.
	 * 
	 * @param toCompare is the TreeEntry to compare with
	 * 
	 * @return true if the tree entries are the same
	 */
	@Override
	public boolean equals(Object toCompare)
	{
		// If the tree entries are the same object return true
		if(this == toCompare)
		{
			return true;
		}
		// If the other is not a Map.Entry, then the objects are not the same
		if(!(toCompare instanceof Map.Entry))
		{
			return false;
		}
		Map.Entry mapEntry = (Map.Entry)toCompare;
		// Return true if keys and values are the same
		return keyValue[EntryIndex.KEY].equals(mapEntry.getKey()) && keyValue[EntryIndex.VALUE].equals(mapEntry.getValue());
	}

	/**
	 * @return the hash code of its key XOR it's value hash code
	 */
	@Override
	public int hashCode()
	{
		if(!hashComputed)
		{
			cachedHash = keyValue[EntryIndex.KEY].hashCode() ^ keyValue[EntryIndex.VALUE].hashCode();
			hashComputed = true;
		}
		return cachedHash;
	}
}
