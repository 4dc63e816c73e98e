/*
 * Writes a minimal DNG by hand, once little-endian and once big-endian, and checks that the reader
 * from ImageReaderSpi2 spreads its four samples into separate colour bands.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.junit.jupiter.api.Test;

class ImageReaderSpi2Test {

    // a 2x2 DNG: 16-bit CFA samples in one strip, pattern R G / G B
    private static byte[] dng(ByteOrder order) {
        ByteBuffer b = ByteBuffer.allocate(256).order(order);
        // 0x4949 and 0x4D4D read the same in both byte orders, so the TIFF byte-order mark comes
        // out right either way.
        b.putShort(order == ByteOrder.LITTLE_ENDIAN ? (short) 0x4949 : (short) 0x4D4D).putShort((short) 42).putInt(8);
        int[][] entries = {{256, 3, 1, 2}, {257, 3, 1, 2}, {258, 3, 1, 16}, {259, 3, 1, 1}, {262, 3, 1, 32803},
                {273, 4, 1, 200}, {277, 3, 1, 1}, {278, 3, 1, 2}, {279, 4, 1, 8}, {33421, 3, 2, 0}, {33422, 1, 4, 0},
                {50706, 1, 4, 0}};
        b.putShort((short) entries.length);
        for (int[] e : entries) {
            // Each 12-byte entry is tag, type, count and a 4-byte value field that holds the value
            // itself; a type 3 (SHORT) value fills the first two bytes, padded with a zero short.
            b.putShort((short) e[0]).putShort((short) e[1]).putInt(e[2]);
            if (e[0] == 33421) b.putShort((short) 2).putShort((short) 2);
            else if (e[0] == 33422) b.put(new byte[]{0, 1, 1, 2});
            else if (e[0] == 50706) b.put(new byte[]{1, 4, 0, 0});
            else if (e[1] == 3) b.putShort((short) e[3]).putShort((short) 0);
            else b.putInt(e[3]);
        }
        // A next-IFD offset of 0 ends the directory chain, and the strip offset entry points at
        // byte 200, where the four 16-bit samples, 8 bytes in all, are written.
        b.putInt(0).position(200);
        b.putShort((short) 100).putShort((short) 200).putShort((short) 300).putShort((short) 400);
        return b.array();
    }

    @Test
    void readsDngSamplesInBothByteOrders() throws Exception {
        for (ByteOrder order : new ByteOrder[]{ByteOrder.LITTLE_ENDIAN, ByteOrder.BIG_ENDIAN}) {
            byte[] file = dng(order);
            ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(file));
            ImageReader reader = null;
            for (Iterator<ImageReader> it = ImageIO.getImageReaders(in); it.hasNext(); ) {
                ImageReader r = it.next();
                if (r.getOriginatingProvider() instanceof ImageReaderSpi2) reader = r;
            }
            reader.setInput(ImageIO.createImageInputStream(new ByteArrayInputStream(file)));
            BufferedImage image = reader.read(0);
            // There are three bands per pixel: (0,0) keeps 100 in red, (1,0) and (0,1) keep 200
            // and 300 in green, (1,1) keeps 400 in blue, and everything else is 0.
            assertArrayEquals(new int[]{100, 0, 0, 0, 200, 0, 0, 300, 0, 0, 0, 400},
                    image.getRaster().getPixels(0, 0, 2, 2, (int[]) null), order.toString());
        }
    }
}
