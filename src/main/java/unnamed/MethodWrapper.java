/*
 * Wraps a TransformGroup together with its ClassFile and exposes the group's elements as
 * FieldReader views. Elements are stored as their FieldReader source, and get builds a fresh
 * FieldReader around the stored element on each call.
 */
package unnamed;

public final class MethodWrapper {
	private final ClassFile classFile;

	private final TransformGroup group;
	
	public int size() {
		return this.group.size2();
	}

	public void add(final FieldReader entry) {
		this.group.addElement(entry.getSource());
	}

	public Header3[] getMethods() {
		return this.group.getHeader().getEntries();
	}
	
	/**
	 * Casts the argument to String and returns a string of the same length. Going backward from
	 * the last character, the characters are xored alternately with oddKey and evenKey, so
	 * applying it twice gives back the input.
	 */
	public static String decodeText(Object x) {
		int seed = 3 << 3 ^ (2 ^ 5);
		String text = (String) x;
		x = text;
		int length = ((String) x).length();
		char[] chars = new char[length];
		int evenKey = 2 << 3 ^ (2 ^ 5);
		int index = length - 1;
		int oddKey = 3 << 3 ^ 1;

		// from the end, the characters are xored with the two keys in turn
		for (; index >= 0;) {
			chars[index--] = (char) (((String) x).charAt(index + 1) ^ oddKey);
			if (index < 0) {
				break;
			}
			chars[index--] = (char) (((String) x).charAt(index + 1) ^ evenKey);
		}

		return new String(chars);
	}
	
	/**
	 * Both arguments are required; a null one raises IllegalArgumentException.
	 */
	public MethodWrapper(final ClassFile classFile, final TransformGroup g) {
		if (null == classFile) {
			throw new IllegalArgumentException(EnvSettings.decodeText(""));
		}
		if (null == g) {
			throw new IllegalArgumentException(StringsC.decodeString(""));
		}
		this.classFile = classFile;
		this.group = g;
	}
	
	public String toString() {
		return this.group.toString();
	}

	public TransformGroup getInfo() {
		return this.group;
	}
	
	/**
	 * @return a Region2[]
	 */
	public Region2[] getDescriptors() {
		final Header3[] methods = getMethods();
		return Region2.fromHmArray(methods);
	}

	public void set(final int n, final FieldReader f) {
		this.group.setElement(n, f.getSource());
	}

	public FieldReader get(final int n) {
		final GroupElement x = this.group.getElement(n);
		FieldReader f = new FieldReader(this.classFile, x);
		return f;
	}
}
