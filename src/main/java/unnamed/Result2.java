/*
 * Holds either a value or a non-null error. Each getter throws UnsupportedOperationException when
 * asked for the side the result does not hold.
 */
package unnamed;

public final class Result2<V> {

	/**
	 * The result value
	 */
	private V value;

	/**
	 * The error value
	 */
	private Result error;

	public Result2(Result error, Le marker) {
		this(error);
	}

	private Result2(V value) {
		this.value = value;
	}

	private Result2(Result error) {
		// Rejecting a null error keeps isError true for every result built through this
		// constructor.
		if (error == null) {
			throw new AssertionError();
		}
		this.error = error;
	}

	@SuppressWarnings("unchecked")
	public Result2(Object value, Le marker) {
		this((V) value);
	}

	public boolean isError() {
		return this.error != null;
	}

	public Result getError() {
        if (!isError()) throw new UnsupportedOperationException();
		return this.error;
	}

	public V getValue() {
        if (isError()) throw new UnsupportedOperationException();
		return this.value;
	}

	@Override
	public String toString() {
		// Picks the error text whenever value is null, and the value text otherwise.
		return (this.value == null)
		? TextDecoder.xorString((Object) "") + this.error
		: ChunkWriter2.decodeString("") + this.value;
	}

}
