/*
 * Row reader that maps interlaced row numbers onto raster rows, placing the first half of a tile
 * on even rows and the rest on odd rows. When decoding reaches the middle row, it moves the stream
 * forward to the next 1024-byte boundary.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class InterlacedReader extends TwelveBitRasterReader {
  private static final LoggerWrapper LOG;

  /**
   * Holds the row count in pixels of the raster.
   */
  private int height;

  private static final String CLASS_NAME = InterlacedReader.class.getName();

  static {
    LOG = LoggerWrapper.getLogger(CLASS_NAME);
  }

  @Nonnull
  @Override
  public String toString() {
    return String.format(FormatStrings.get(""), System.identityHashCode(this));
  }

  @Nonnegative
  @Override
  public int rowIndex(@Nonnegative final int interlacedRow, @Nonnegative final int tile) {
    // Rows up to tile/2 go to even rows and later rows to odd ones; with tile 9, rows 0 to 4 give
    // 0, 2, 4, 6, 8, and row 5 gives 10 - 9 = 1.
    return interlacedRow * 2 - (interlacedRow <= tile / 2 ? 0 : tile / 2 * 2 + 1);
  }

  @Override
  public void onRowEnd(@Nonnegative final int y, @Nonnull final ImageReaderStream stream) throws IOException {
    if (y == height / 2) {
      // round the stream position up to the next 1024-byte boundary
      final long position = (stream.getStreamPosition() + 0x3ff) & ~0x3ff;
      LOG.finest(PasswordDecryptor.reverseXor(""), y, position, stream.getStreamPosition());
      stream.seek(position);
    }
  }

  @Override
  public void decodeRaster(@Nonnull final ImageReaderStream iis, @Nonnull final WritableRaster raster, @Nonnull final ImageReaderBase info) throws IOException {
    LOG.fine(FormatStrings.get(""), iis, raster, info);
    // Recorded before delegating, so any onRowEnd call made during this decode compares against
    // this raster's height rather than a previous one.
    height = raster.getHeight();
    super.decodeRaster(iis, raster, info);
  }
}
