/*
 * Provides a reader factory for a raw image format. canDecode accepts a stream only when its first
 * four bytes, read big-endian, equal MAGIC. createReaderInstance returns a new ImageInputReader
 * bound to this factory.
 */
package unnamed;


import java.io.IOException;
import java.nio.ByteOrder;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.imageio.ImageReader;

/**
 * RawImageReader factory.
 */
public class RawImageReaderSpi extends ReaderSpiBase {
    private static final String CLASS_NAME = RawImageReaderSpi.class.getName();

    public RawImageReaderSpi() {
        super(
                DOMSerializer.I(""),
                Crc32.decode(""),
                DOMSerializer.I(""),
                ImageInputReader.class
        );
    }

    /** Expected big-endian value of the first 4 bytes. */
    private static final int MAGIC = 5067341;

    private final static LoggerWrapper LOG = LoggerWrapper.getLogger(CLASS_NAME);

    @Override
    public boolean canDecode( @Nonnull ImageReaderStream input) throws IOException {
        // Byte order and position are set before reading, so the check does not depend on where
        // earlier callers left the stream.
        input.setByteOrder(ByteOrder.BIG_ENDIAN);
        input.seek(0);

        int magic = input.readInt();
        if (magic != MAGIC) {
            // A mismatch is logged at fine level with the value read, in hex, before the stream is
            // rejected.
            LOG.fine(Crc32.decode(""),Integer.toHexString(magic));
            return false;
        }

        return true;
    }

    @Override
    @Nonnull
    public ImageReader createReaderInstance(Object input) throws IOException {
        return new ImageInputReader(this,input);
    }

    @Override
    @Nonnull
    public String getDescription(Locale locale) {
        return DOMSerializer.I("");
    }
}
