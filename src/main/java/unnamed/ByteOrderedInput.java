/*
 * Declares reads of signed and unsigned primitive values from a byte source whose byte ordering is
 * reported by getByteOrdering. Every read may throw EOFException or IOException, and the unsigned
 * reads return a wider type, for example readUnsignedInt returns long.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;

public interface ByteOrderedInput {

	public short readShort() throws EOFException, IOException;

	public float readFloat() throws EOFException, IOException;

	public int readUnsignedByte() throws EOFException, IOException;

	public double readDouble() throws EOFException, IOException;

	public int skipBytes(int n) throws EOFException, IOException;

	public long readLong() throws EOFException, IOException;

	public long readUnsignedInt() throws EOFException, IOException;

	public byte readByte() throws EOFException, IOException;

	public int readInt() throws EOFException, IOException;

	public int getByteOrdering();

	public int readUnsignedShort() throws EOFException, IOException;
}
