package unnamed;


import java.util.List;
import java.util.Map;

public final class CollectionWrappers {

	/**
	 * Wraps a {@link List} as a {@link ListView}.
	 * 
	 * @param <E>
	 *            the type of elements maintained by this list
	 * 
	 * @param list
	 *            the {@link List} to wrap as a {@link ListView}
	 * 
	 * @return the wrapping {@link ListView}
	 */
	public static <E> ListView<E> wrapList(final List<E> list) {
		if (null == list) {
			throw new IllegalArgumentException(CollectionMessages.decode(""));
		}
		return new ObservableList2<E>(list, false);
	}

	/**
	 * Wraps a {@link List} as a {@link RemovableList}.
	 * 
	 * @param <E>
	 *            the type of elements maintained by this list
	 * @param list
	 *            the {@link List} to wrap as a {@link RemovableList}
	 * @return the wrapping {@link RemovableList}
	 */
	public static <E> RemovableList<E> wrapListView(List<E> list) {
		final ObservableList2<E> li = new ObservableList2<E>(list, true);
		return new RemovableList<E>(li);
	}

	/**
	 * Wraps a {@link Map} as a {@link BindingProperty}.
	 * 
	 * @param <K>
	 *            the type of keys maintained by this map
	 * @param <V>
	 *            the type of mapped values
	 * 
	 * @param map
	 *            the {@link Map} to wrap as a {@link BindingProperty}
	 * 
	 * @return the wrapping {@link BindingProperty}
	 */
	public static <K, V> BindingProperty<K, V> wrapMap(final Map<K, V> map) {
		if (null == map) {
			throw new IllegalArgumentException(EncoderStream.I(""));
		}
		return new ObservableMap<K, V>(map);
	}
}
