package unnamed;

/**
 * A fixed-size array of operands, filled either in order or at given indices.
 * <code>null</code> elements are not allowed.
 */
public final class ElementArray {
	/**
	 * The items as array.
	 */
	private final Operand[] items;

	/**
	 * The number of items.
	 */
	private int count;

	/**
	 * Creates an <CODE>ElementArray</CODE> instance with the specified number of elements.
	 *
	 * @param initialCapacity The number of elements the collection may contain.
	 */
	public ElementArray (final int initialCapacity) {
		items = new Operand[initialCapacity];
		count = 0;
	}

	/**
	 * Adds an element at the next position.
	 *
	 * @param o The element to be added.
	 */
	public void add (final Operand o) {
		if (o == null) {
			throw new IllegalArgumentException(LayoutNode.decodeString(""));
		} else {
			items[count] = o;
			count++;
		}
	}

	/**
	 * Returns the sum of all {@link Operand#getDefaultSize()} from <CODE>fromIndex</CODE> (inclusive)
	 * to <CODE>toIndex</CODE> (exclusive).
	 *
	 * @param fromIndex The index of the first element taken into account.
	 * @param toIndex   The index of the element after the last element taken into account.
	 * @return The summed length.
	 */
	public int totalLength (final int fromIndex, final int toIndex) {
		int bytecodeLength = 0;

		for (int i = fromIndex; i < toIndex; ++i) {
			bytecodeLength += items[i].getDefaultSize();
		}
		return bytecodeLength;
	}

	/**
	 * Sets the value for a given element of this array.
	 *
	 * @param index The index to set.
	 * @param item  The item.
	 * @throws IllegalStateException if there was an item at this index.
	 */
	public void setAt (final int index, final Operand item) {
		if (items[index] != null) {
			throw new IllegalStateException(jj2000.j2k.CON.I("")
					+ index
					+ LayoutNode.decodeString(""));
		}
		items[index] = item;
	}

	public Operand[] getItems () {
		return items;
	}

	/**
	 * @return the index of the next element.
	 */
	public int nextIndex () {
		return count++;
	}
}
