/*
 * Measures a picture with ImageIO. decode opens the stream, takes the first reader that accepts
 * it, and reads the width, height and standard metadata of image 0. scale then converts each side
 * from the picture's own resolution to 96 dpi. Sides without a usable pixel size are returned as
 * stored, and read errors come out as UncheckedIOException.
 */
package unnamed;

import java.awt.Dimension;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Iterator;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;
import org.w3c.dom.NodeList;

/**
 * The size of a picture in pixels of 96 dpi, from its resolution where it gives one.
 */
public final class PictureSize {
    private PictureSize() {
    }

    /** Only JPEG (5), PNG (6) and DIB (7) pictures are measured; others, or pictures that no reader takes, are empty. */
    public static Dimension decode(InputStream in, int format) {
        // A new Dimension is 0 by 0, which is what unmeasured formats and pictures with no reader
        // get.
        Dimension size = new Dimension();
        if (format < 5 || format > 7) {
            return size;
        }
        // try-with-resources closes the image stream on every path, including the early return.
        try (ImageInputStream stream = ImageIO.createImageInputStream(in)) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(stream);
            if (!readers.hasNext()) {
                return size;
            }
            // Only the first reader offered is tried.
            ImageReader reader = readers.next();
            try {
                reader.setInput(stream);
                IIOMetadata metadata = reader.getImageMetadata(0);
                size.width = scale(reader.getWidth(0), metadata, "HorizontalPixelSize");
                size.height = scale(reader.getHeight(0), metadata, "VerticalPixelSize");
            } finally {
                // dispose releases the reader whether or not reading succeeded.
                reader.dispose();
            }
            return size;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // pixels at the picture's resolution (its pixel size in millimetres) to pixels at 96 dpi
    private static int scale(int pixels, IIOMetadata metadata, String element) {
        if (metadata == null || !metadata.isStandardMetadataFormatSupported()) {
            return pixels;
        }
        // In the standard metadata tree, HorizontalPixelSize and VerticalPixelSize give
        // millimetres per pixel in a value attribute.
        IIOMetadataNode root = (IIOMetadataNode) metadata.getAsTree("javax_imageio_1.0");
        NodeList nodes = root.getElementsByTagName(element);
        if (nodes.getLength() == 0) {
            return pixels;
        }
        float millimetres = Float.parseFloat(((IIOMetadataNode) nodes.item(0)).getAttribute("value"));
        // Pixels times millimetres gives the side in millimetres, and 96 / 25.4 turns that into
        // 96-dpi pixels. For example, 600 pixels at 0.0846667 mm (300 dpi) give about 192. A zero
        // or negative size leaves the count as it is.
        return millimetres > 0 ? Math.round(pixels * millimetres * 96 / 25.4f) : pixels;
    }
}
