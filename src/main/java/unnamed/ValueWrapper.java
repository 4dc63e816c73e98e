/*
 * Wraps one value and reports it to a Description through appendValue.
 */
package unnamed;

public class ValueWrapper<T> implements JsonValue {
	private T value;

	public void describeTo(Description description) {
		description.appendValue(value);
	}

	public ValueWrapper(T value) {
		this.value = value;
	}

}
