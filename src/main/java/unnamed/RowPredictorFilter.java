/*
 * Reverses row prediction: each output byte is the scanline byte plus the byte above it, wrapping
 * modulo 256 (200+100 gives 44), or the raw byte when prev is null.
 */
package unnamed;

import java.io.IOException;

public class RowPredictorFilter
extends ByteFilter
{
	private final int stride;

	@Override
	public void unfilter(final byte[] scanline, final byte[] result, final byte[] prev)
	throws MetadataException2, IOException
	{
		for (int i = 0; i < scanline.length; i++)  {

			if (prev == null) {
				result[i] = scanline[i];
			}
			else  {
				/* PRIOR_ROW */
				result[i] = (byte) ((int) scanline[i] + (int) prev[i]);
			}
		}
	}

	public RowPredictorFilter(final int stride2) {
		this.stride = stride2;
	}

}
