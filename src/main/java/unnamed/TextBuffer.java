/*
 * Holds characters in a char array with a separate filled length. Subclasses supply getChars, and
 * toString builds a String from the first length characters through it. A buffer built from a size
 * starts empty; one built from an array counts all of it as filled.
 */
package unnamed;

public abstract class TextBuffer {

	public int getLength() {
		return this.length;
	}

	public abstract char[] getChars(int offsett,
			final int length);

	public final PhoneticEncoder pool;

	@Override
	public String toString() {
		return new String(this.getChars(0, this.length));
	}

	public TextBuffer(final PhoneticEncoder pool,
			final int bufSize) {
		this.pool = pool;
		this.length = 0;
		this.buffer = new char[bufSize];
		this.length = 0;
	}

	public TextBuffer(final PhoneticEncoder pool,
			final char[] buf) {
		this.pool = pool;
		this.length = 0;
		this.buffer = buf;
		this.length = buf.length;
	}

	public int length = 0;
	public final char[] buffer;

}
