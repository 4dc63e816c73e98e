/*
 * An Entry with a key and values plus a unit and a description, both set once at construction.
 */
package unnamed;

public class LabeledKey extends Entry {
	public final String unit;
	public final String description;

	public LabeledKey(String key, String values, String unit, String description) {
		super(key, values);
		this.unit = unit;
		this.description = description;
	}
}
