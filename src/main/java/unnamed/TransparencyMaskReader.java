/*
 * Turns a single-band mask into opaque ARGB pixels: a low byte of 0 becomes white (0xFFFFFFFF) and
 * any other value becomes black (0xFF000000).
 */
package unnamed;

public class TransparencyMaskReader extends RasterFiller {

	public int getBandCount() {
		return 1;
	}

	public int computePixel(int[][][] pixels, int x, int y, PixelContext context) {
		int value = (255 & pixels[0][y][x]);

		if (value == 0)
			value = 255;
		else
			value = 0;

		int intensity = 255;
		
		value = ((intensity & 255) << 24)
				| ((value & 255) << 16)
				| ((value & 255) << 8)
				| ((value & 255) << 0);
		return value;
	}

}
