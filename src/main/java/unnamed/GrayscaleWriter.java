/*
 * Tile decoder that writes one opaque gray pixel per call, using the first raster element as the
 * gray level and inverting it when asked.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public class GrayscaleWriter extends TileDecoder2
{
	private final boolean invert;

	@Override
	public void decode(BufferedImage image, int[] rasterElements, int imageX, int imageY) throws MetadataException2, IOException
	{
		int val = rasterElements[0];
		if (invert)
		{
			// Assumes 8-bit levels: 0 becomes 255 and 200 becomes 55.
			val = 255 - val;
		}

		int r = val;
		int g = val;
		int b = val;
		int a = 255;

		// Red, green and blue are equal and alpha is 255, so level 128 packs to 0xFF808080.
		int argb = (a << 24) |
		           (r << 16) |
		           (g << 8)  |
		           (b << 0);

		image.setRGB(imageX, imageY, argb);
	}

	public GrayscaleWriter(int imageWidth, int imageHeight, int[] rasterElements, int sampleOffset, int pixelStride, int rowStride, boolean invert)
	{
		super(imageHeight, rasterElements, sampleOffset, pixelStride, rowStride);
		this.invert = invert;
	}
}
