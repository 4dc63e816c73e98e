/*
 * Byte source offering its size, a bulk read into a buffer, and indexed access.
 */
package unnamed;

public interface ByteStream {
	public int size();
	public void read(byte[] buf);
	public int get(int i);
}
