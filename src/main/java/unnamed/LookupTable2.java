/*
 * Maps raw sample values through an offset, a fixed-point scale and an optional 65536-entry short
 * table, for subclasses that apply it to a raster tile. Scales are stored in units of 1/1024, so
 * setScale(1.5) stores 1536.
 */
package unnamed;

import java.awt.image.Raster;

public abstract class LookupTable2 {
  private short[] table;
  public int scale;
  private int offset;
  private static final int UNIT = 1024;
  public static final int MAX_SHORT = 65535;

  public LookupTable2() {
    scale = UNIT;
    scaleHigh = UNIT;
    scaleLow = UNIT;
  }

  public int scaleHigh;
  public int scaleLow;

  public void setScaleHigh(double v) {
    scaleHigh = (int) Math.round(v * UNIT);
  }

  public void setScaleLow(double v) {
    scaleLow = (int) Math.round(v * UNIT);
  }

  public short lookup(int scale, int value) {
    // Example: offset 100, value 1124 and scale 1536 give 1024, then 1024 * 1536 / 1024 = 1536.
    value -= offset;
    if (value < 0) {
      value = 0;
    }

    value = (value * scale) / UNIT;
    value = (value < MAX_SHORT) ? value : MAX_SHORT;

    if (table != null) {
      // The mask reads the table entry as unsigned, 0 to 65535, before the final cast back to
      // short.
      value = table[value] & 0xFFFF;
    }
    return (short) value;
  }

  public abstract void apply(Raster tileRaster, BaseLayout tileRect);

  public void setTable(short[] table) {
    assert table == null || table.length == MAX_SHORT + 1;
    this.table = table;
  }

  public void setScale(double v) {
    scale = (int) Math.round(v * UNIT);
  }

  public void setOffset(int offset) {
    this.offset = offset;
  }
}
