/*
 * Reads raw image data. readRaster fills a CodestreamBuffer from the primary directory and the
 * largest image, seeks the input to the data offset, decodes the raster and logs the elapsed
 * milliseconds. populateMetadata copies size, bit depth, CFA pattern, compression, optional byte
 * count, tile layout and auxiliary data into the writer.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.imageio.spi.ImageReaderSpi;

public class RasterImageReader3 extends ImageReaderBase
{
    @Override
    public WritableRaster readRaster() throws IOException {
        log.fine(RandomRange.decodeText(""), imageInput);
        long startTime = System.currentTimeMillis();
        CodestreamBuffer image = new CodestreamBuffer();

        // Filled before decoding so the buffer already holds size and layout when decode runs.
        populateMetadata(image);
        log.finest(ContinuedFraction.decodeText(""), image);

        // primaryDirectory must be an ExifIfd, or this cast throws ClassCastException.
        ExifIfd exifIfd = (ExifIfd) primaryDirectory;
        // Positions the input at the start of the image data before decode reads from it.
        imageInput.seek(exifIfd.getDataOffset());
        WritableRaster raster = image.decode(imageInput, this);
        log.finer(RandomRange.decodeText(""), System.currentTimeMillis() - startTime);
        return raster;
    }

    public void populateMetadata(CodestreamWriter image) {
        ExifIfd ifd = (ExifIfd) primaryDirectory;
        ExifIfd imageIfd = (ExifIfd) ifd.getChild("");
        ExifIfd largestImage = ((ImageMetadataTree) metadataTree).getLargestImage();
        // Only the first bits-per-sample entry is used.
        int bitDepth = ifd.getBitsPerSample()[0];
        // Width and height come from the largest image rather than from the primary directory.
        int width = largestImage.getWidth();
        int height = largestImage.getHeight();

        image.setWidth(width);
        image.setHeight(height);
        image.setBitsPerSample(bitDepth);
        image.setCfaPattern(((ColorDataSource) metadataTree).getColorInfo().getDescriptor());
        image.setCompression(ifd.getCompression().getValue());
        if (ifd.hasExtraData())
            image.setByteCount(ifd.getExtraData());

        if (ifd.isTiled()) {
            int tw = ifd.getTileWidth(), th = ifd.getTileHeight(); // tile dimensions
            image.setTileWidth(tw);
            image.setTileHeight(th);
            // Example: width 1000 and tile width 256 give (1000+255)/256 = 4 tiles across.
            image.setTilesAcross((width+tw-1)/tw); // ceiling rounded division
            image.setTilesDown((height+th-1)/th);
            image.setTileOffsets(ifd.getTileOffsets());
        }

        if (ifd.hasAuxiliaryData())
            image.setAuxiliaryData(ifd.getAuxiliaryData());
    }

    public RasterImageReader3(ImageReaderSpi spi, Object input) {
        super(spi, MetadataDecoder.class, ColorDataSource.class);
    }

    private final static LoggerWrapper log = LoggerWrapper.getLogger(
        ""
    );
}
