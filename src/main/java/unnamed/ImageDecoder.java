/*
 * Base for image readers that fill a BufferedImage: subclasses implement readImage, using the
 * palette bytes in data through paletteColor and reading rawData through the shared stream. The
 * constructor also creates a bit-state codec with a fixed argument. decodeString is a standalone
 * static helper for encoded text.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

public abstract class ImageDecoder {
   public abstract void readImage(BufferedImage image) throws MetadataException2, IOException;

   public final FrameHeader3 context;
   public final byte[] data;
   public final byte[] rawData;
   public final AbstractMetadataCodec bitState;
   public final ByteArrayInputStream stream;

   public ImageDecoder(FrameHeader3 context, byte[] data, byte[] rawData) {
      this.context = context;
      this.data = data;
      this.rawData = rawData;
      this.bitState = new AbstractMetadataCodec(73);
      this.stream = new ByteArrayInputStream(rawData);
   }

   // Reads the first three bytes of a 4-byte palette entry as an opaque ARGB color.
   public int paletteColor(int index) {
      // Entries are 4 bytes wide in blue, green, red order, e.g. index 2 reads data[8] as blue,
      // data[9] as green and data[10] as red; an index past the table throws
      // ArrayIndexOutOfBoundsException.
      index *= 4;
      // Masking with 255 turns each signed byte into the range 0 to 255.
      int blue = 255 & this.data[index + 0];
      int green = 255 & this.data[index + 1];
      int red = 255 & this.data[index + 2];
      int alpha = 255;
      return alpha << 24 | red << 16 | green << 8 | blue << 0;
   }

   // XOR-decodes the text from its last character backwards, alternating two keys.
   public static String decodeString(Object encoded) {
      int spareKey = 5 << 4 ^ 3 << 1;
      String text = (String)encoded;
      int length = text.length();
      char[] chars = new char[length];
      int secondKey = 4 << 4 ^ (3 << 2 ^ 3);
      int index = length - 1;
      int firstKey = 4 << 4 ^ (2 << 2 ^ 1);

      // The last character always takes firstKey, so for five characters positions 4, 2, 0 use
      // firstKey and 3, 1 use secondKey; a non-String argument throws ClassCastException.
      while(index >= 0) {
         chars[index] = (char)(text.charAt(index) ^ firstKey);
         index--;
         if(index < 0) {
            break;
         }
         chars[index] = (char)(text.charAt(index) ^ secondKey);
         index--;
      }

      return new String(chars);
   }
}
