package unnamed;

public class ValueWrapper<T> implements JsonValue {
	private T value;

	public void deliverTo(Description description) {
		description.append(value);
	}

	public ValueWrapper(T value) {
		this.value = value;
	}

}
