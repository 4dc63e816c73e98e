package unnamed;

/**
 * Listens to the keys of a {@link BindingProperty} map.
 */
public interface Listener2 {

	/** Called after the value of an existing key is replaced; lastValue is the value before. */
	void onReplaced(BindingProperty map, Object key, Object lastValue);

	/** Called after a key is removed with its value. */
	void onRemoved(BindingProperty map, Object key, Object value);

	/** Called after a new key is added. */
	void onAdded(BindingProperty map, Object key);
}
