/*
 * Image I/O service provider for RasterImageReader2. canDecode rewinds the stream, reads an IFD
 * offset, parses an ExifIfd from that offset, and accepts the stream when the result reports
 * itself valid. createReaderInstance builds a reader tied to this provider.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageReader;

public class ImageReaderSpi2 extends ReaderSpiBase {
    public ImageReaderSpi2() {
        super(StringUtils.xorDecode((Object) ""), CharWeightTable.decodeText((Object) ""), StringUtils.xorDecode((Object) ""), RasterImageReader2.class);
    }

    @Override
    public String getDescription(final Locale locale) {
        return CharWeightTable.decodeText((Object) "");
    }

    @Override
    public boolean canDecode(final ImageReaderStream stream) throws IOException {
        // Detection always starts at byte 0, whatever position the stream had before; the position
        // is not restored afterwards.
        stream.seek(0L);
        final long specifiedLength = ImageReaderBase.readIfdOffset(stream, null);
        final ExifIfd tiff = new ExifIfd();
        tiff.readData(stream, specifiedLength);
        return tiff.isValid();
    }

    @Override
    public ImageReader createReaderInstance(final Object extension) throws IOException {
        return new RasterImageReader2(this, extension);
    }
}
