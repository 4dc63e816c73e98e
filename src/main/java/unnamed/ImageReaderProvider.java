/*
 * Reader provider that recognizes input by an eight-byte signature at offset 6 and creates
 * CiffImageReader instances bound to itself.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import javax.annotation.Nonnull;
import javax.imageio.ImageReader;

public class ImageReaderProvider extends ReaderSpiBase {
    @Override
    @Nonnull
    public ImageReader createReaderInstance(@Nonnull Object input)
            throws IOException {
        // The input is not examined; every call builds a new reader linked to this provider.
        return new CiffImageReader(this);
    }

    public ImageReaderProvider() {
        super(ChannelSpec.decode(""),
                FilterStrings.decode(""),
                ChannelSpec.decode(""),
                CiffImageReader.class);
    }

    @Override
    public boolean canDecode(@Nonnull ImageReaderStream input)
            throws IOException {

        // Compare the 8 bytes at offset 6 with the expected signature
        input.seek(6);
        // readFully throws if fewer than eight bytes follow offset 6, and the stream is left
        // positioned after them.
        byte[] bytes = new byte[8];
        input.readFully(bytes);
        // The bytes become text in the platform default charset before the comparison.
        String signature = new String(bytes);
        LOGGER2.finest(
                FilterStrings.decode(""),
                input,
                signature);
        return ChannelSpec.decode("").equals(signature);
    }

    @Nonnull
    @Override
    public String getDescription(@Nonnull Locale locale) {
        return FilterStrings.decode("");
    }

    private static final String CLASS_NAME = ImageReaderProvider.class
            .getName();
    private static final LoggerWrapper LOGGER2 = LoggerWrapper
            .getLogger(CLASS_NAME);
}
