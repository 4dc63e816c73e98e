/*
 * Keeps the unread chars in the tail of the inherited array, with the front at buffer.length -
 * length. Popping advances the front, and pushing steps it back one slot.
 */
package unnamed;

/**
 * The characters still to be coded: taken from the front, and a character can be put back in front.
 */
public class CharBuffer extends TextBuffer {

	public CharBuffer(final PhoneticEncoder pool, final char[] data) {
		super(pool, data);
	}

	@Override
	public char[] getChars(int start, final int length) {
		final char[] chars = new char[length];
		System.arraycopy(this.buffer, this.buffer.length - this.length + start, chars, 0, length);
		return chars;
	}

	public int remaining() {
		return this.length;
	}

	public char peekChar() {
		return this.buffer[this.buffer.length - this.length];
	}

	public char popChar() {
		final char ch = peekChar();
		this.length--;
		return ch;
	}

	public void pushChar(final char ch) {
		this.length++;
		// Example: in an array of 5 with 3 chars left, the front is at 2 and a push writes index
		// 1. A push needs a slot freed by an earlier pop.
		this.buffer[this.buffer.length - this.length] = ch;
	}
}
