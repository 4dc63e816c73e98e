/*
 * Builds a tiny raw file of nested blocks, each with an 8-byte tag-and-length header, and checks
 * that ImageIO.read finds a registered reader that puts the 2×2 samples into their filter bands.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

class RawImageReaderSpiTest {

    @Test
    void readsMrwSamplesIntoTheirFilterBands() throws Exception {
        ByteBuffer mrw = ByteBuffer.allocate(48);
        mrw.putInt(0x004D524D).putInt(32);
        // The outer block's length of 32 ends it at byte 40 (its 8-byte header plus 32), and this
        // inner block, with its header and 24 bytes, fills bytes 8 to 40.
        mrw.putInt(0x00505244).putInt(24).position(mrw.position() + 8);
        mrw.putShort((short) 2).putShort((short) 2).putShort((short) 2).putShort((short) 2);
        mrw.put((byte) 16).put((byte) 12).put((byte) 82).position(40);
        mrw.putShort((short) 100).putShort((short) 200).putShort((short) 300).putShort((short) 400);

        BufferedImage image = ImageIO.read(new ByteArrayInputStream(mrw.array()));

        Raster r = image.getRaster();
        assertArrayEquals(new int[]{100, 0, 0, 0, 200, 0, 0, 300, 0, 0, 0, 400}, r.getPixels(0, 0, 2, 2, (int[]) null));
    }
}
