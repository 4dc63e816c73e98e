/*
 * Abstract codec base holding a static two-by-four table of label strings and a factory that
 * builds a TileDecoder from data access and a JPEG 2000 write parameter. getLabels returns that
 * same array, so any change a caller makes is seen by every other caller.
 */
package unnamed;

import com.github.jaiimageio.jpeg2000.impl.J2KImageWriteParamJava;

public abstract class Jpeg2000Codec extends BaseCodec2 implements IndexedSpan, Tableau {

  public static final char MARKER_CHAR = 'W';
  public final static int ZERO_INDEX = 0;
  private final static String[][] labels = {
      { TagValue.decipherText(""), ArrayIterator.decodeString(""), TagValue.decipherText(""), ArrayIterator.decodeString("") },
      { TagValue.decipherText(""), ArrayIterator.decodeString(""), TagValue.decipherText(""), ArrayIterator.decodeString("") }
  };

  /**
   * Passes zero for both trailing TileDecoder arguments.
   */
  public static Jpeg2000Codec create(final CompDataAccess dataAccess, final J2KImageWriteParamJava writeParam) {
    ((Integer) writeParam.getDecompositionLevel().getDefault()).intValue();
    return new TileDecoder(dataAccess, writeParam, 0, 0);
  }

  public static String[][] getLabels() {
    return labels;
  }

  public Jpeg2000Codec(final ComponentSource param) {
    super(param);
  }

}
