/*
 * Provides six shared keys, each built from a pair of decoded strings, and maps incoming text to
 * one of them by trimmed comparison, creating a fresh key for anything unmatched.
 */
package unnamed;

public class KnownValueKey extends BaseType {

	public static final KnownValueKey primaryTs = new KnownValueKey(Separator.decodeText(""), DisplayStrings.decodeText(""));

	public static final KnownValueKey tertiaryDx;

	public static final KnownValueKey tertiaryTs;

	public static final KnownValueKey secondaryDx;

	public static final KnownValueKey secondaryTs;

	public static final KnownValueKey primaryDx = new KnownValueKey(Separator.decodeText(""), DisplayStrings.decodeText(""));

	private KnownValueKey(String v, String u) {
		super(v, u);
	}

	private KnownValueKey(String[] locative, String displayString) {
		super(locative, displayString);
	}

	public static KnownValueKey fromString(String v) {
		// Comparisons run in this order and the first match wins; unmatched text gets a new,
		// unshared key rather than null.
		if (sameTrimmed(v, DisplayStrings.decodeText(""))) {
			return primaryTs;
		} else if (sameTrimmed(v, Separator.decodeText(""))) {
			return primaryDx;
		} else if (sameTrimmed(v, DisplayStrings.decodeText(""))) {
			return secondaryTs;
		} else if (sameTrimmed(v, Separator.decodeText(""))) {
			return secondaryDx;
		} else if (sameTrimmed(v, DisplayStrings.decodeText(""))) {
			return tertiaryTs;
		} else if (sameTrimmed(v, Separator.decodeText(""))) {
			return tertiaryDx;
		} else {
			return new KnownValueKey(v, DisplayStrings.decodeText(""));
		}
	}

	static {
		// Runs after the primaryTs and primaryDx initializers, in textual order, so all six
		// constants are set once class initialization ends.
		secondaryTs = new KnownValueKey(Separator.decodeText(""), DisplayStrings.decodeText(""));

		secondaryDx = new KnownValueKey(Separator.decodeText(""), DisplayStrings.decodeText(""));

		tertiaryTs = new KnownValueKey(Separator.decodeText(""), DisplayStrings.decodeText(""));

		tertiaryDx = new KnownValueKey(Separator.decodeText(""), DisplayStrings.decodeText(""));

	}
}
