/*
 * Reads an image's raster after choosing the metadata class from the primary directory during
 * reset. readRaster takes the largest image from the metadata tree and prepares a TiledImageReader
 * with its width, height and first bits-per-sample value. It then has that reader decode from the
 * input stream and logs the elapsed milliseconds.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

public class RasterImageReader2 extends ImageReaderBase {

    private static final String CLASS_NAME = RasterImageReader2.class.getName();
    private static final LoggerWrapper LOGGER = LoggerWrapper.getLogger(CLASS_NAME);

    public RasterImageReader2(final @Nonnull ImageReaderSpi originatingProvider, final @Nonnull Object input) {
        super(originatingProvider, ExifIfd.class, RasterMetadata.class);
    }

    @Override
    public void resetReader() throws IOException {
        ExifIfd dir = (ExifIfd)primaryDirectory;
        String compression = dir.getModel();
        LOGGER.fine(ComponentBeanInfo.decodeString(""), compression);
        if (compression != null) {
            compression = compression.trim();
            // Only a trimmed model value equal to the fixed text switches metadataClass to
            // LosslessMetadata, and this happens before the base reset runs.
            if (ValueParser.decodeString((Object)"").equals(compression))
                metadataClass = LosslessMetadata.class;
        }
        super.resetReader();
    }

    @Nonnull
    @Override
    public WritableRaster readRaster() throws IOException {
        LOGGER.fine(ComponentBeanInfo.decodeString(""), imageInput);
        final long startTime = System.currentTimeMillis();
        final ImageMetadataTree root = (ImageMetadataTree)metadataTree;
        final ExifIfd dir = root.getLargestImage();
        final TiledImageReader tiledReader = new TiledImageReader();
        final int width = dir.getWidth();
        final int height = dir.getHeight();
        final int bands = dir.getBitsPerSample()[0];
        prepare(width, height, bands, tiledReader);
        // Untiled data is read from the directory's data offset, so the stream is positioned there
        // first; tiled data is left to the tiled reader.
        if (!dir.isTiled())
            imageInput.seek(dir.getDataOffset());
        WritableRaster raster = tiledReader.decode(imageInput, this);
        LOGGER.fine(ValueParser.decodeString((Object)""), System.currentTimeMillis() - startTime);
        return raster;
    }
}
