/*
 * Holds a frame's width, height, stride and byte array, and toString lists the three sizes and the
 * array's length.
 */
package unnamed;


public class FrameHeader
{
	public int width;
	public int height;
	public int stride;
	public byte[] data;
	
	public String toString()
	{
		// When data is null, a decoded fallback text takes the place of the length, so toString
		// never dereferences it.
		return new StringBuffer().append(StringCodec.decode("")).append(width).append(CompoundReader.I("")).append(height)
				.append(StringCodec.decode("")).append(stride)
				.append(CompoundReader.I(""))
				.append(data != null ? new StringBuffer().append("").append(data.length).toString() : StringCodec.decode(""))
				.toString();
	}
	
	public FrameHeader()
	{}

	public FrameHeader(int width, int height, int stride, byte[] bytes)
	{
		this.width = width;
		this.height = height;
		this.stride = stride;
		this.data = bytes;
	}
}
