/*
 * Wraps a read-only Cache: each get is served by the wrapped delegate, and every non-null result
 * is also copied into a second cache that is created on the first hit.
 */
package unnamed;


public class CachingDelegate extends Cache {

	private final Cache delegate;
	private Cache cache;

	public CachingDelegate(Cache pDelegate) {
		if (pDelegate == null) {
			throw new NullPointerException(MessageStrings.message(""));
		}
		delegate = pDelegate;
	}

	@Override
	public ValueAccessor put(String key, ValueAccessor value) {
		throw new UnsupportedOperationException(JPEGSegment.I(""));
	}

	public Cache getCache() {
		// Stays null until get has found at least one value.
		return cache;
	}

	@Override
	public ValueAccessor get(String key) {
		ValueAccessor value = delegate.get(key);
		if (value != null) {
			if (cache == null) {
				cache = new ObjectCache();
			}
			cache.put(key, value);
		}
		return value;
	}
}
