/*
 * Decodes an image raster by describing the codestream's layout to a RasterCodestreamWriter and
 * letting it read from the current image input. The layout comes from the header held by the
 * metadata tree plus the data offset of the primary directory, so both must be loaded before
 * readRaster runs. Input, writer state and elapsed milliseconds are logged at fine, finest and
 * finer levels.
 */
package unnamed;


import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

public class CodestreamImageReader extends ImageReaderBase {

    private static final LoggerWrapper LOGGER = LoggerWrapper.getLogger(CodestreamImageReader.class.getName());

    /**
     * Creates an {@code CodestreamImageReader}.
     *
     * @param provider the current provider.
     */
    public CodestreamImageReader(@Nonnull final ImageReaderSpi provider, @CheckForNull final Object input) {
        super(provider, NoOpImageHandler.class, MinoltaDirectory.class);
    }

    @Nonnull
    @Override
    public ExifIfd createMetadata() {
        return new CodestreamMetadata();
    }

    public void writeMetadata(@Nonnull final CodestreamWriter codestreamWriter) {
        // Both casts assume the metadata tree and primary directory were created as these types;
        // anything else throws ClassCastException.
        final MinoltaDirectory minoltaDirectory = (MinoltaDirectory) metadataTree;
        final ImageHeader header = minoltaDirectory.getStore().getHeader();
        final int blockCount = header.getHeightBlocks();

        codestreamWriter.setDataOffset(((CodestreamMetadata) primaryDirectory).getOffset());
        // One tile offset, left at zero by the fresh int array, and one sample per pixel.
        codestreamWriter.setTileOffsets(new int[1]);
        codestreamWriter.setSamplesPerPixel(1);
        codestreamWriter.setWidth(header.getPixelSize().width);
        codestreamWriter.setHeight(header.getPixelSize().height);
        codestreamWriter.setBitsPerSample(blockCount);
        codestreamWriter.setCfaPattern(new byte[]{0, 1, 1, 2});
    }

    @Override
    @Nonnull
    public WritableRaster readRaster() throws IOException {
        LOGGER.fine(TeeOutputStream.unscramble(""), imageInput);
        final long start = System.currentTimeMillis();
        final RasterCodestreamWriter codestreamWriter = new RasterCodestreamWriter();
        // Configuration happens before decode so the writer already holds offset, size and bit
        // depth when it reads.
        writeMetadata(codestreamWriter);
        LOGGER.finest(ProviderInfo.I(""), codestreamWriter);
        WritableRaster raster = codestreamWriter.decode(imageInput, this);
        LOGGER.finer(TeeOutputStream.unscramble(""), System.currentTimeMillis() - start);
        return raster;
    }

}
