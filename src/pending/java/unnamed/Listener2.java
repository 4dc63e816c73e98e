package unnamed;

/**
 * Listens to changes in properties of BindingProperty objects.
 */
public interface Listener2 {

	/**
	 * Called when the property changes value.
	 *
	 * @param property
	 *         the property that changed
	 * @param oldValue
	 *         the old property value
	 * @param newValue
	 *         the new property value
	 */
	void propertyChanged(BindingProperty property, Object oldValue, Object newValue);

	/**
	 * Called when entries of the property are replaced.
	 *
	 * @param property
	 *         the property that changed
	 * @param oldEntries
	 *         the old entries
	 * @param newEntries
	 *         the new entries
	 */
	void propertyReplaced(BindingProperty property, Object oldEntries, Object newEntries);

	/**
	 * Called when a value is removed from the property.
	 *
	 * @param property
	 *         the property that changed
	 * @param value
	 *         the value that was removed
	 */
	void propertyRemoved(BindingProperty property, Object value);
}
