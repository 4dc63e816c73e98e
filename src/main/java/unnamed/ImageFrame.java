/*
 * Records where an embedded encoded image lies in a shared stream and decodes it on demand. read
 * copies length bytes from offset while holding a lock on the stream, then hands them to ImageIO
 * through openStream. Width and height start as given, or zero with the three-argument
 * constructor, and are replaced by the decoded size after a successful read.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * A preview image embedded in a raw file: its encoded bytes at an offset of
 * the stream, read with ImageIO.
 */
public class ImageFrame {
    private final ImageReaderStream stream;
    private final long offset;
    private final int length;
    private int width;
    private int height;

    public ImageFrame(ImageReaderStream stream, long offset, int length) {
        this.stream = stream;
        this.offset = offset;
        this.length = length;
    }

    public ImageFrame(ImageReaderStream stream, long offset, int length, int width, int height) {
        this(stream, offset, length);
        this.width = width;
        this.height = height;
    }

    /** The JPEG preview a directory points to. */
    public ImageFrame(ImageReaderStream stream, ExifIfd ifd) {
        // The mask keeps the low 32 bits as an unsigned value, so a directory offset with its top
        // bit set does not become a negative position.
        this(stream, ifd.getPreviewOffset() & 0xffffffffL, ifd.getPreviewLength());
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The stream the image is decoded from. */
    public InputStream openStream(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    public BufferedImage read() throws IOException {
        byte[] bytes = new byte[length];
        // The seek and the read must run as one step, because another thread moving the position
        // between them would read the wrong bytes. The lock only covers code that also
        // synchronizes on this stream.
        synchronized (stream) {
            stream.seek(offset);
            stream.readFully(bytes);
        }
        BufferedImage image = ImageIO.read(openStream(bytes));
        // ImageIO.read returns null when no installed reader recognizes the bytes; the old size is
        // then kept and null is returned.
        if (image != null) {
            width = image.getWidth();
            height = image.getHeight();
        }
        return image;
    }
}
