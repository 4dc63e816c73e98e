/*
 * Holds one image header's dimensions, sample layout, flags and raw table and data bytes, tagged
 * with a header type that is passed to BaseHeader.
 */
package unnamed;

public class ImageHeader3 extends BaseHeader {
	public final int width;
	public final int height;
	public final int stride;
	public final int pixelCount;
	public final byte bitDepth;
	public final boolean hasAlpha;
	public final boolean interlaced;
	public final boolean flag;
	public final byte mode;
	public final byte[] table;
	public final byte[] data;

	/**
	 * Assigns each argument straight to its field. The two arrays are kept by reference, so later
	 * changes the caller makes to them show through.
	 */
	public ImageHeader3(int headerType, int aWidth, int aHeight, int aStride,
			int aPixelCount, byte aBitDepth, boolean aHasAlpha,
			boolean aInterlaced, boolean flag, byte mode, byte[] table,
			byte[] data) {
		super(headerType);
		this.width = aWidth;
		this.height = aHeight;
		this.stride = aStride;
		this.pixelCount = aPixelCount;
		this.bitDepth = aBitDepth;
		this.hasAlpha = aHasAlpha;
		this.interlaced = aInterlaced;
		this.flag = flag;
		this.mode = mode;
		this.table = table;
		this.data = data;
	}
}
