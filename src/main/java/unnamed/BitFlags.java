/*
 * Single-bit integer constants, plus a test for whether a value's lowest four bits are all clear.
 */
package unnamed;

public final class BitFlags
{
  public static final int FLAG_1 = 1;
  public static final int FLAG_2 = 2;
  public static final int FLAG_4 = 4;
  public static final int FLAG_8 = 8;
  public static final int FLAG_16 = 16;
  public static final int FLAG_32 = 32;
  
  public static final int FLAG_4096 = 4096;

  private BitFlags()
  {
  }

  public static final boolean isLowNibbleZero(int value)
  {
    // For example, 16 gives true and 17 gives false.
    int lowNibble = value & 0xF;
    return lowNibble == 0;
  }
}
