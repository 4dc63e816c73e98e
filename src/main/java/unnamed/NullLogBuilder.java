/*
 * A Description that ignores everything passed to it: each append method returns the same
 * instance, so chained calls keep working, and toString yields an empty string.
 */
package unnamed;

public final class NullLogBuilder implements Description {

	public <T> Description addItems(String prefix, String separator, String suffix, Iterable<T> items) {
		return this;
	}

	@Override
	public Description appendValue(Object value) {
		return this;
	}

	public <T> Description addArray(String prefix, String separator, String suffix, T... items) {
		return this;
	}

	@Override
	public String toString() {
		return "";
	}

	public Description addEntries(String prefix, String separator, String suffix, Iterable<? extends JsonValue> entries) {
		return this;
	} 

	public Description appendText(String text) {
		return this;
	}

	public Description visit(JsonValue entry) {
		return this;
	}

}
