/*
 * Something that reports a size and writes bytes into a caller's buffer from a given offset.
 */
package unnamed;

public abstract class Encodable {
    public abstract int size();

    public abstract int writeBytes(int offset, byte[] buffer);
}
