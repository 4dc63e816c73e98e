/*
 * Base for values with a 16-bit header word. The top bit marks a long value, the next bit a
 * compressed one, and the low 14 bits hold an id. Subclasses write and read their payload at a
 * byte offset through writeValue and readValue, and the header size is reported as 6 bytes.
 * decodeText is a standalone static helper.
 */
package unnamed;

public abstract class FlaggedValue {

	private short flags;

	public FlaggedValue(short idPart) {
		flags = (short) idPart;
	}
	
	public FlaggedValue(short idPart, boolean longFlag,
			boolean compressedFlag) {
		// Flags are added, not ORed, so idPart must stay within 0..0x3fff or it spills into the
		// flag bits. Id 5 with both flags gives 0xC005, which is negative as a short.
		flags = (short) (idPart + (longFlag ? 0x8000 : 0) + (compressedFlag ? 0x4000 : 0));
	}

	public int getHeaderSize() {
		return 6;
	}
	
	public abstract int writeValue(byte[] buffer, int offset);
	
	public abstract int readValue(byte[] source, int offset);

	public boolean isCompressed() {
		return (flags & 0x4000) != 0;
	}
	
	public boolean isLong() {
		return (flags & 0x8000) != 0;
	}
	
	public String describe() {
		return CodeTable.lookupText(flags);
	}

	/**
	 * Masking with 0x3fff drops both flag bits.
	 */
	public short getId() {
		return (short) (flags & 0x3fff);
	}

	public short getRaw() {
		return flags;
	}

	public static String decodeText(Object input) {
		int unusedKey = (2 ^ 5) << 4 ^ 5 << 1;
		String text = (String) input;
		int length = text.length();
		char[] chars = new char[length];
		int secondKey = 4 << 3 ^ 4;
		int firstKey = 2 << 3 ^ 5;
		// characters are unmasked from the end, alternating between the two keys
		int i = length - 1;
		while (i >= 0) {
			chars[i] = (char) (text.charAt(i) ^ firstKey);
			i--;
			// An odd length ends on a firstKey step at index 0, and this exit keeps the next step
			// from reading index -1.
			if (i < 0) {
				break;
			}
			chars[i] = (char) (text.charAt(i) ^ secondKey);
			i--;
		}
		return new String(chars);
	}

}
