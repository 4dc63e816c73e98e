package unnamed;

/**
 * Provides an {@link ListView} and removal functionality to it.
 */
public final class RemovableList<E> {

	/** The list that can be used for removal. */
	private final ObservableList2<E> list;

	/**
	 * @param list
	 *            The list to remove elements from.
	 */
	public RemovableList(final ObservableList2<E> list) {
		this.list = list;
	}

	/**
	 * Gets the view to the list.
	 * 
	 * @return The view to the list.
	 */
	public ListView<E> readOnlyView() {
		return this.list;
	}

	/**
	 * Removes the element at index.
	 * 
	 * @param index
	 *            to remove.
	 */
	public void removeAt(final int index) {
		if (index < 0 || index >= this.list.size()) {
			throw new ArrayIndexOutOfBoundsException(ComponentBeanInfo.decode(""));
		}

		ObservableList2.fireRemovedFrom(this.list, index);
	}

}
