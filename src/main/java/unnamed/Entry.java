/*
 * A pair of two strings, key and text, each set once in the constructor.
 */
package unnamed;

/**
 * A text entry: its key and its text.
 */
public class Entry {
	public final String key;
	public final String text;

	public Entry(String key, String text) {
		this.key = key;
		this.text = text;
	}
}
