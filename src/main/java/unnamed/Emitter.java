/*
 * Subclasses supply writeString and writeChar, and every append method is built on those two; each
 * returns this, so calls chain.
 */
package unnamed;

/**
 * A description written character by character to a target that the subclass holds.
 */
public abstract class Emitter implements Description {
	public abstract void writeString(String string);

	public abstract void writeChar(char c);

	public Description appendText(String text) {
		writeString(text);
		return this;
	}

	/**
	 * Strings come out in double quotes and anything else in angle brackets: 5 gives <5> and null
	 * gives <null>; nothing inside is escaped.
	 */
	public Description appendValue(Object value) {
		if (value instanceof String) {
			writeChar('"');
			writeString((String) value);
			writeChar('"');
		} else {
			writeChar('<');
			writeString(String.valueOf(value));
			writeChar('>');
		}
		return this;
	}

	/**
	 * The value writes itself back into this emitter through describeTo.
	 */
	public Description visit(JsonValue value) {
		value.describeTo(this);
		return this;
	}
}
