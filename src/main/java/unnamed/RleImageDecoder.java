/*
 * Decodes run-length compressed pixels of 8 or 4 bits each into a BufferedImage's data buffer.
 * readImage reads the stream in byte pairs. A nonzero first byte repeats the second byte's colors
 * that many times. A zero first byte is an escape that marks end of line, end of image, a position
 * offset or a literal block. splitByte and getSamplesPerByte choose the layout from
 * context.ambinet and throw for any other depth.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.io.IOException;

public class RleImageDecoder
  extends ImageDecoder
{
  public RleImageDecoder(FrameHeader3 frameHeader, byte[] imageBytes, byte[] paletteBytes)
  {
    super(frameHeader, imageBytes, paletteBytes);
  }
  
  /**
   * In 4-bit mode the high nibble comes first, so 0x12 gives palette colors 1 then 2.
   */
  private int[] splitByte(int value)
    throws MetadataException2, IOException
  {
    int[] colors;
    int high;
    if (context.ambinet == 8)
    {
      colors = new int[1];
      colors[0] = paletteColor(value);
    }
    else if (context.ambinet == 4)
    {
      colors = new int[2];
      high = value >> 4;
      value &= 0xF;
      colors[0] = paletteColor(high);
      colors[1] = paletteColor(value);
    }
    else
    {
      throw new MetadataException2(SearchState.text("") + context.ambinet);
    }
    return colors;
  }
  
  /**
   * Writes count pixels from x onward, cycling through colors. Pixels outside the image are
   * reported and skipped but still counted, so the result always equals count.
   */
  private int writeRun(int[] colors, int count, int x, int y, int width, int height, DataBuffer buffer, BufferedImage image)
    throws MetadataException2
  {
    int written = 0;
    for (int j = 0; j < count; j++)
    {
      if ((x >= 0) && (x < width) && (y >= 0) && (y < height))
      {
        int color = colors[(j % colors.length)];
        buffer.setElem(y * context.upperShadow + x, color);
      }
      else
      {
        System.out.println(SeparatorText.text("") + x + "" + y + SearchState.text(""));
      }
      x++;
      written++;
    }
    return written;
  }
  
  public void readImage(BufferedImage image)
    throws MetadataException2, IOException
  {
    DataBuffer buffer = image.getRaster().getDataBuffer();
    int runCount = 0;
    int width = context.upperShadow;
    int height = context.upperRectangle;
    int x = 0;
    // Rows are filled from the bottom up, starting at the last row.
    int y = height - 1;
    boolean done = false;
    while (!done)
    {
      runCount++;
      int count = 0xFF & bitState.readField(SeparatorText.text("") + x + "" + y + SearchState.text(""), stream, SeparatorText.text(""));
      int value = 0xFF & bitState.readField(SearchState.text("") + x + "" + y + SeparatorText.text(""), stream, SearchState.text(""));
      if (count == 0)
      {
        switch (value)
        {
        case 2: 
          // offsets are read and skipped
          int deltaX = 0xFF & bitState.readField(SeparatorText.text(""), stream, SearchState.text(""));
          int deltaY = 0xFF & bitState.readField(SeparatorText.text(""), stream, SearchState.text(""));
          break;
        case 1: 
          done = true;
          break;
        // End of line: move one row up and back to the first column.
        case 0: 
          y--;
          x = 0;
          break;
        // Literal block of value samples, padded to a whole number of bytes and then to an even
        // count. For 4-bit data and value 5, 3 bytes are needed, which rounds up to 4. The loop
        // then writes 2, 2 and 1 pixels from the first three bytes.
        default: 
          int samplesPerByte = getSamplesPerByte();
          int byteCount = value / samplesPerByte;
          if (value % samplesPerByte > 0) {
            byteCount++;
          }
          if (byteCount % 2 != 0) {
            byteCount++;
          }
          byte[] bytes = bitState.readEntry(SeparatorText.text(""), byteCount, stream, SearchState.text(""));
          int remaining = value;
          int index = 0;
          while (remaining > 0)
          {
            int[] colors = splitByte(0xFF & bytes[index]);
            int runLength = Math.min(remaining, samplesPerByte);
            int written = writeRun(colors, runLength, x, y, width, height, buffer, image);
            x += written;
            remaining -= written;
            index++;
          }
          break;
        }
      }
      else
      {
        // Encoded run: with count 5 and value 0x12 in 4-bit mode, the pixels take colors 1, 2, 1,
        // 2, 1.
        int[] colors = splitByte(value);
        x += writeRun(colors, count, x, y, width, height, buffer, image);
      }
    }
  }
  
  private int getSamplesPerByte()
    throws MetadataException2, IOException
  {
    if (context.ambinet == 8) {
      return 1;
    }
    if (context.ambinet == 4) {
      return 2;
    }
    throw new MetadataException2(SeparatorText.text("") + context.ambinet);
  }
}
