/*
 * Reads single pixels straight from a BufferedImage's byte buffer. It assumes interleaved bytes, 3
 * per pixel or 4 when an alpha raster exists, ordered alpha first and then blue, green, red. Each
 * getter finds the byte offset as row times width times bytesPerPixel, plus column times
 * bytesPerPixel.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

public class PixelReader {
  private int bytesPerPixel;
  private byte[] pixels;
  private boolean hasAlpha;
  private int width;
  private int height;

  public int[] getRgb(final int x, final int y) {
    // For example, x=2 and y=1 in a 10-wide 3-byte image give 1*3*10 + 2*3 = 36.
    int index = y * bytesPerPixel * width + x * bytesPerPixel;
    final int[] result = new int[3];
    // skip the leading alpha byte
    if (hasAlpha)
      index++;

    // Bytes arrive blue, green, red, so result fills from index 2 down to give {r, g, b}; & 0xFF
    // turns Java's signed bytes into 0..255.
    result[2] = pixels[index++] & 0xFF;
    result[1] = pixels[index++] & 0xFF;
    result[0] = pixels[index++] & 0xFF;

    return result;
  }

  public int getGray(final int x, final int y) {
    int index = y * bytesPerPixel * width + x * bytesPerPixel;
    // skip the leading alpha byte
    if (hasAlpha)
      index++;
    final int b = pixels[index++] & 0xFF;
    final int g = pixels[index++] & 0xFF;
    final int r = pixels[index++] & 0xFF;

    // Y = 0.299R + 0.587G + 0.114B
    // average is faster
    // Y = (R + R + B + G + G + G) / 6

    return (r+r+b + g + g+g) / 6;
  }

  public int getArgb(final int x, final int y) {
    int index = y * bytesPerPixel * width + x * bytesPerPixel;
    // Alpha is opaque unless the image stores its own alpha byte, which then replaces the whole
    // starting value.
    int argb = 0xFF000000;
    if (hasAlpha)
      argb = (pixels[index++] & 0xFF) << 24;
    // Blue goes into the low byte, green is shifted by 8 and red by 16, packing 0xAARRGGBB.
    argb += pixels[index++] & 0xFF;
    argb += (pixels[index++] & 0xFF) << 8;
    argb += (pixels[index++] & 0xFF) << 16;

    return argb;
  }

  public PixelReader(final BufferedImage image) {
    // The cast throws ClassCastException for images not backed by a DataBufferByte.
    pixels = ((DataBufferByte) image.getRaster().getDataBuffer()).getData();
    width = image.getWidth();
    height = image.getHeight();
    hasAlpha = image.getAlphaRaster() != null;
    bytesPerPixel = 3;
    if (hasAlpha)
      bytesPerPixel = 4;
  }

}
