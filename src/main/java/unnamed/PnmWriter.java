/*
 * Writes a BufferedImage as grayscale PNM: a 'P' header with width, height and one more field,
 * then one gray value per pixel, row by row. hasAlpha picks P5 with one raw byte per pixel, or P2
 * with space-separated decimal text.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public class PnmWriter extends ImageWriter3 {
	public PnmWriter(boolean format) {
		super(format);
	}
	public void write(BufferedImage image, OutputStream out, Map params)
			throws WrappedException2, IOException {
		out.write('P');
		out.write(hasAlpha ? '5' : '2');
		out.write(' ');
		int width = image.getWidth();
		int height = image.getHeight();
		out.write(String.valueOf(width).getBytes());
		out.write(' ');
		out.write(String.valueOf(height).getBytes());
		out.write(' ');
		out.write((NoiseGenerator.unscramble("")).getBytes());
		out.write('\n');
		for (int row = 0; row < height; row++) {
			for (int col = 0; col < width; col++) {
				int rgb = image.getRGB(col, row);
				int red = (rgb >> 16) & (int)0xFF;
				int green = (rgb >> 8) & (int)0xFF;
				int blue = (rgb >> 0) & (int)0xFF;
				// Integer mean of the channels: red 255, green 0 and blue 1 give 85.
				int gray = (red + green + blue) / 3;
				if (hasAlpha) {
					out.write((byte)gray);
				} else {
					out.write(String.valueOf(gray).getBytes());
					out.write(' ');
				}
			}
		}
	}
}
