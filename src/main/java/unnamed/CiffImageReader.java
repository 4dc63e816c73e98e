/*
 * Reads CRW raw images in two steps. readHeader parses the stream into a PageState, keeps it as
 * metadataTree and takes the image size from it. readRaster then hands that state's name and table
 * index, the fixed data offset and the size to an ImageDecoder3, which decodes the whole raster.
 * readRaster casts metadataTree back, so readHeader must have run first.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.imageio.spi.ImageReaderSpi;

/**
 * Reader of the CRW (CIFF) raw files {@code ImageReaderProvider} accepts: the
 * heaps give the camera model, the sensor size and the code table set, and
 * {@code ImageDecoder3} decodes the compressed samples of the whole sensor.
 */
public class CiffImageReader extends ImageReaderBase {
    // the compressed samples start this far after the 26-byte file header (540 bytes into the file)
    private static final int DATA_OFFSET = 514;

    public CiffImageReader(ImageReaderSpi originatingProvider) {
        super(originatingProvider);
    }

    @Override
    protected void readHeader() throws IOException {
        final PageState metadata = new PageState(imageInput);
        metadataTree = metadata;
        width = metadata.getPageWidth();
        height = metadata.getPageHeight();
    }

    @Override
    public WritableRaster readRaster() throws IOException {
        final PageState metadata = (PageState) metadataTree;
        final ImageDecoder3 decoder = ImageDecoder3.create(metadata.getName());
        decoder.setDataOffset(DATA_OFFSET);
        decoder.setTableIndex(metadata.getDecoderTable());
        decoder.setWidth(width);
        decoder.setHeight(height);
        return decoder.decode(imageInput, this);
    }
}
