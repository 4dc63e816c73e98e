/*
 * Holds only an immutable type code fixed at construction.
 */
package unnamed;

/**
 * A block of an image file, known by its type code.
 */
public class BaseHeader {
	public final int headerType;

	public BaseHeader(int headerType) {
		this.headerType = headerType;
	}
}
