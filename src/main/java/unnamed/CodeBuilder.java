/*
 * A TextBuffer that copies ranges out into new arrays and appends one character at a time at
 * position length.
 */
package unnamed;

/**
 * The code being built: characters appended at its end.
 */
public class CodeBuilder extends TextBuffer {

	public CodeBuilder(final PhoneticEncoder pool, final int size) {
		super(pool, size);
	}

	@Override
	public char[] getChars(int start, final int length) {
		final char[] chars = new char[length];
		System.arraycopy(this.buffer, start, chars, 0, length);
		return chars;
	}

	public void append(final char ch) {
		// The buffer must have room: writing at or past its end throws
		// ArrayIndexOutOfBoundsException.
		this.buffer[this.length] = ch;
		this.length++;
	}
}
