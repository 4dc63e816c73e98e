package unnamed;

public class NameKey extends ValueKey {

	public static final NameKey DEFAULT = new NameKey(NameDefault.decodeString(""),
			FilterStrings.decodeString(""));

	private NameKey(String n, String p) {
		super(n, p);
	}

	private NameKey(String[] n, String p) {
		super(n, p);
	}

	public static NameKey trimOrNull(String n) {
		if (sameTrimmed(n, NameDefault.decodeString(""))) {
			return DEFAULT;
		}
		return new NameKey(n, FilterStrings.decodeString(""));
	}
}
