/*
 * Reads 12-bit samples from the stream into a three-component unsigned-short raster, one sample
 * per pixel. Each sample may pass through lookupTable. It is then stored in the band that
 * bandOffsets gives for its place in a repeating 2x2 pattern of row and column parity. skipRow and
 * onRowEnd run after each sample and each row and do nothing here, so a subclass overrides them to
 * act on the stream at those points.
 */
package unnamed;


import java.awt.image.DataBufferUShort;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class TwelveBitRasterReader extends CodestreamWriter {
  private static final String CLASS_NAME = TwelveBitRasterReader.class.getName();
  private static final LoggerWrapper LOGGER = LoggerWrapper.getLogger(TwelveBitRasterReader.CLASS_NAME);

  @Override
  public void decodeRaster(@Nonnull ImageReaderStream stream, @Nonnull WritableRaster raster, @Nonnull ImageReaderBase reader)
    throws IOException
  {
    LOGGER.fine(LogText.text(""), stream, raster, reader);
    
    DataBufferUShort dataBuffer = (DataBufferUShort)raster.getDataBuffer();
    short[] buf = dataBuffer.getData();
    int width = raster.getWidth();
    int height = raster.getHeight();
    int numComponents = 3;
    int imageLineBreakMPadding = width * 3;
    
    setSampleBits(12);
    

    prepareRead(stream, raster, 12);
    
    for (int y_pos = 0; y_pos < height; y_pos++)
    {
      int rowIx = rowIndex(y_pos, height);
      // For row index 1 and column 2, row12 is 2 and col12 is 0 + 2 = 2, which selects
      // bandOffsets[2].
      int row12 = rowIx % 2 * 2;
      int rastPos = rowIx * imageLineBreakMPadding;
      
      for (int x_pos = 0; x_pos < width; x_pos++)
      {

        int val = (int)stream.readBits(12);
        // A 12-bit read gives 0 to 4095, so the table needs at least 4096 entries.
        if (this.lookupTable != null) {
          val = this.lookupTable[val];
        }
        int col12 = x_pos % 2 + row12;
        buf[(rastPos + bandOffsets[col12])] = ((short)val);
        skipRow(x_pos, stream);
        
        rastPos = rastPos + numComponents;
      }
      
      // Reports progress as each row finishes, from 0 up to just under 100; with height 200, row
      // 50 reports 25.0.
      reader.processImageProgress(100.0F * y_pos / height);
      
      onRowEnd(y_pos, stream);
    }
  }
  
  public void skipRow(@Nonnegative int aX, @Nonnull ImageReaderStream stream)
    throws IOException
  {}
  
  public void onRowEnd(@Nonnegative int aY, @Nonnull ImageReaderStream stream)
    throws IOException
  {}
  
  @Override
  @Nonnull
  public String toString()
  {
    return String.format(StreamUtil.I(""), new Object[] { Integer.valueOf(System.identityHashCode(this)) });
  }
}
