package unnamed;

/**
 * Maps an 8-bit index band through a palette of opaque colors.
 */
public class PaletteLookupTransform
  extends RasterFiller
{
  /** Lookup table for color indexes. */
  private final
    int[] lookupTable =
      new int[256];

  public int getBandCount()
  {
    return 1;
  }

  /**
   * The palette holds 256 red, then 256 green, then 256 blue entries.
   */
  public PaletteLookupTransform(final byte[] palette)
  {
    for (int i = 0 ;
         i
           < 256 ;
         i++)
    {
      int
        red  =
          0xFF & palette[0 + i];
      int
        green =
          0xFF & palette[256 + i];
      int
        blue  =
          0xFF & palette[512 + i];
      int
        alpha =
          255;
      int
        argb = (0xFF & alpha) << 24 | (0xFF & red) << 16 |
               (0xFF & green) << 8 | (0xFF & blue) << 0;
      this.lookupTable[i] = argb;
    } // endfor
  }

  public int computePixel(int[][][] pixels,
                          int row,
                          int column,
                          final PixelContext context)
  {
    // Use a mask to interpret the index byte as an
    // unsigned value since we are in the byte domain
      int
        index = 0xFF & pixels[0][column][row];

    // Look up the entry in the lookup table
    int
        ret = lookupTable[index];

    return ret;
  }
}
