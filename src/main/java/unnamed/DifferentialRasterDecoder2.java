/*
 * Decodes a lossless, differentially coded image into a 16-bit raster. For each pixel it reads a
 * bit length and then that many bits from the Huffman context, sign-extends the difference, adds
 * it to a predictor and stores the result. The context must be set through setContext before
 * decodeRaster is called; isInitialized reports whether it is.
 */
package unnamed;

import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class DifferentialRasterDecoder2 extends CodestreamWriter
{
	private static final LoggerWrapper LOGGER;
	private static final String CLASS_NAME;
	@CheckForNull
	private HuffmanDecoder context;
	
	static
	{
		CLASS_NAME = DifferentialRasterDecoder2.class.getName();
		
		LOGGER = LoggerWrapper.getLogger(CLASS_NAME);
	}
	
	public void setContext(@Nonnull HuffmanDecoder directory)
	{
		context = directory;
	}
	
	@Override
	public void decodeRaster(@Nonnull ImageReaderStream iis, @Nonnull WritableRaster raster, @Nonnull ImageReaderBase reader)
		throws IOException
	{
		DataBufferUShort dataBuffer = (DataBufferUShort)raster.getDataBuffer();
		short[] buffer = dataBuffer.getData();
		int bufferPosition = 0;
		int width = raster.getWidth();
		int height = raster.getHeight();
		int bands = 3;
		iis.seek(dataOffset);
		short[][] curPixels = new short[2][2];
		short[] prevPixels = new short[2];
		for (int i = 0; i < height; i++)
		{
			for (int j = 0; j < width; j++)
			{
				int count = context.decodeSymbol(12, true, iis, false);
				int diff = context.decodeSymbol(count, false, iis, false);
				
				// Sign extension: with count 3, diff 2 (binary 010) has its top bit clear and
				// becomes 2 - 7 = -5, while diff 5 stays 5; with count 0 the subtracted term is 0,
				// so diff is unchanged.
				if ((diff & 1 << count - 1) == 0)
					diff -= (1 << count) - 1;
				// The first two columns predict from the same column of the last row with matching
				// parity, which is zero at the start. Later columns predict from the pixel two
				// columns to the left.
				if (j < 2)
				{
					curPixels[(i & 0x1)][j] += diff;
					prevPixels[j] = curPixels[(i & 0x1)][j];
				}
				else
				{
					prevPixels[(j & 0x1)] += diff;
				}
				if (j < width)
				{
					// Pixel parity selects one of four band offsets, so each pixel fills one of
					// its three slots in a 2x2 pattern.
					int idx = 2 * (i & 0x1) + (j & 0x1);
					buffer[(bufferPosition + bandOffsets[idx])] = prevPixels[(j & 0x1)];
				}
				bufferPosition += 3;
				assert (prevPixels[(j & 0x1)] >>> 12) == 0;
			}
		}
	}
	
	@Override
	public boolean isInitialized()
	{
		return context != null;
	}
}
