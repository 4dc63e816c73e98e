/*
 * Writes one pixel as opaque ARGB: samples 0, 1 and 2 are shifted into bits 16, 8 and 0, with
 * alpha fixed at 255 in the top byte.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public class ArgbPixelWriter extends TileDecoder2
{
	public ArgbPixelWriter(int tileWidth, int[] blockSize, int bandCount, int mapSize, int done)
	{
		super(tileWidth, blockSize, bandCount, mapSize, done);
	}

	public void decode(BufferedImage image, int samples[], int x, int y)
			throws MetadataException2, IOException
	{
		int r		= samples[0];
		int g		= samples[1];
		int b		= samples[2];
		int alpha	= 255;
		int argb	= alpha << 24 | r << 16 | g << 8 | b;
		image.setRGB(x, y, argb);
	}
}
