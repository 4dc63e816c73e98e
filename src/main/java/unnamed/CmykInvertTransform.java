/*
 * Turns one pixel of four 8-bit bands into a packed color by inverting each band and passing the
 * results to ColorMath2.toArgb.
 */
package unnamed;

/**
 * Inverts four 8-bit bands before combining them into one pixel.
 */
public class CmykInvertTransform
  extends RasterFiller
{
  public int computePixel(int[][][] pixels,
                          int row,
                          int column,
                          final PixelContext context)
  {
    // Arrays are indexed by band, then column, then row; the mask keeps only the low byte, so a
    // stored 300 becomes 44.
    int
      cyan  = 0xFF & pixels[0][column][row];
    int
      magenta = 0xFF & pixels[1][column][row];
    int
      yellow   = 0xFF & pixels[2][column][row];
    int
      black     = 0xFF & pixels[3][column][row];

      // Inversion maps 0 to 255 and 255 to 0; for example, 40 becomes 215.
      cyan
        = 255 - cyan;
      magenta
        = 255 - magenta;
      yellow
        = 255 - yellow;
      black
        = 255 - black;

    int
      ret = ColorMath2.toArgb(
        cyan, magenta,
        yellow, black
      );

    return ret;
  }

  public int getBandCount()
  {
    return 4;
  }
}
