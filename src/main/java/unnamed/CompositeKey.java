/*
 * Key made of an arbitrary object plus an optional name. Equality compares the object by identity
 * and the interned name by identity, and hashCode mixes both with factors 17 and 37, skipping a
 * null name.
 */
package unnamed;

public final class CompositeKey {
	private final Object key;
	private final String name;

	public CompositeKey(Object key)
	{
		this(key, null);
	}

	public Object getKey()
	{
		return key;
	}

	@Override
	public String toString()
	{
		String ret = ImageHeader5.decode("") + key + BitFlags2.unscramble("") + name
				+ ImageHeader5.decode("");
		return ret;
	}

	public String getName()
	{
		return name;
	}

	@Override
	public int hashCode()
	{
		int ret = 17;
		// The key must be non-null, or this throws NullPointerException. Example: a key hash of 5
		// with no name gives 17*37+5 = 634.
		ret = (ret * 37) + key.hashCode();
		if (name != null) {
			ret = (ret * 37) + name.hashCode();
		}
		return ret;
	}

	@Override
	public boolean equals(Object object)
	{
		if (object == this) {
			return true;
		}
		else if (object instanceof CompositeKey) {
			CompositeKey other = (CompositeKey) object;
			// names are interned, so identity comparison is enough
			return (other.key == key) && (other.name == name);
		}
		else {
			return false;
		}
	}

	public CompositeKey(Object key, String name)
	{
		this.key = key;
		if (name != null) {
			name = name.intern();
		}
		this.name = name;
	}
}
