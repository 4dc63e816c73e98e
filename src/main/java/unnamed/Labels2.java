package unnamed;

public abstract class Labels2<S, V> {

	public abstract boolean hasValue(S owner);

	public abstract void removeListener(S owner,
			IdListener listener);

	public abstract Class<? extends V> getValueType(S owner);

	// XOR-decodes the string from its end, alternating between two keys.
	public static String decode(Object obj) {
		int salt = (((3 ^ 5)) << 4) ^ 3;
		String text = (String) obj;
		String source = text;
		obj = text;
		int length = ((String) obj).length();
		char[] chars = new char[length];
		int secondKey = (((1 << 3)) ^ 4);
		int index;
		int next = (index = length - 1);
		int firstKey = (((3 << 3)) ^ (2 ^ 5));
		for (; next >= 0; next = index) {
			int current = index;
			int remaining = index -= 1;
			int charCode = source.charAt(current);
			char decoded = (char) (charCode ^ firstKey);
			chars[current] = decoded;
			if (remaining < 0) {
				break;
			}
			current = index;
			index -= 1;
			charCode = ((String) obj).charAt(current);
			decoded = (char) (charCode ^ secondKey);
			chars[current] = decoded;
		}
		return new String(chars);
	}

	public abstract void setValue(S owner, V val);

	public abstract V getValue(S owner);

	public abstract IdListener[] getListeners(S owner);

	public abstract boolean isWritable(S owner);

	public abstract void addListener(S owner,
			IdListener cmd);

    // stand-in for a hidden-string decoder: hands its argument back
    public static String decodeText(Object s) {
        return (String) s;
    }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String decryptText(Object s) {
        return (String) s;
    }

    // stand-in for a hidden-string decoder: hands its argument back
    public static String decodeChar(Object s) {
        return (String) s;
    }
}
