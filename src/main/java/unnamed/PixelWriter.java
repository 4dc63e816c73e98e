/*
 * Writes one pixel per call from three component values combined by ColorMath2.toRgb; finish has
 * nothing to flush.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;

public class PixelWriter
	extends TileDecoder2 {

	@Override
	public void decode(BufferedImage image, int[] values, int x, int y) throws MetadataException2, IOException {
		int first = values[0];
		// The second and third values are narrowed to signed bytes, so 200 becomes -56, while the
		// first is passed through whole.
		int second = (byte)values[1];
		int third = (byte)values[2];
		int rgb = ColorMath2.toRgb(first, second, third);

		image.setRGB(x, y, rgb);
	}

	@Override
	public void finish() throws MetadataException2, IOException {
	}

	public PixelWriter(int type, int[] table, int width, int height, int flags) {
		super(type, table, width, height, flags);
	}
}
