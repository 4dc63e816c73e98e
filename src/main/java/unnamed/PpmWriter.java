/*
 * Writes a BufferedImage as a PPM image. The header is 'P' followed by '6' when hasAlpha is set or
 * '3' otherwise, then the width, the height, one more header token and a newline. Pixels follow
 * row by row as 8-bit red, green and blue components, with alpha dropped.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public class PpmWriter extends ImageWriter3 {
    public PpmWriter(final boolean arg) {
        super(arg);
    }

    public void write(final BufferedImage img, final OutputStream out, final Map params) throws WrappedException2, IOException {
        out.write(80);
        // hasAlpha selects the binary form (P6) rather than the ASCII form (P3); it does not add
        // an alpha channel.
        out.write(this.hasAlpha ? 54 : 51);
        out.write(32);
        final int w = img.getWidth();
        final int h = img.getHeight();
        out.write((w + "").getBytes());
        out.write(32);
        out.write((h + "").getBytes());
        out.write(32);
        out.write(ArrayIterator.decodeString("").getBytes());
        out.write(10);
        for (int i = 0; i < h; ++i) {
            for (int j = 0; j < w; ++j) {
                final int i2 = img.getRGB(j, i);
                // getRGB returns packed ARGB; for 0xFF336699 this gives r = 0x33 (51), g = 0x66
                // (102) and b = 0x99 (153).
                final int r = 0xFF & i2 >> 16;
                final int g = 0xFF & i2 >> 8;
                final int b = 0xFF & i2 >> 0;
                if (this.hasAlpha) {
                    out.write((byte)r);
                    out.write((byte)g);
                    out.write((byte)b);
                }
                else {
                    // ASCII mode writes each component as decimal text followed by a space, with
                    // no line breaks between rows; the pixel above becomes "51 102 153 ".
                    out.write((r + "").getBytes());
                    out.write(32);
                    out.write((g + "").getBytes());
                    out.write(32);
                    out.write((b + "").getBytes());
                    out.write(32);
                }
            }
        }
    }
}
