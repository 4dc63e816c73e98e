/*
 * Image reader whose readRaster decodes the largest image in the metadata tree with a
 * ShortTileReader set to 12 bits per sample and the fixed pattern {0,1,1,2}. Width and height come
 * from the container metadata's Kernel3x3; data offset, byte count, compression and optional tile
 * size come from the ExifIfd. The elapsed milliseconds are logged at finer level.
 */
package unnamed;


import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.imageio.spi.ImageReaderSpi;

public class RasterImageReader
extends ImageReaderBase {
    private static final LoggerWrapper profiler;

    public RasterImageReader(ImageReaderSpi originatingProvider) {
        super(originatingProvider, ResourcePropertiesFormat.class, ComponentState.class);
    }

    @Override
    public WritableRaster readRaster() throws IOException {
        profiler.fine(UInt32ColorModel.I(""), this.imageInput);
        long profilerent = System.currentTimeMillis();
        ShortTileReader filter = new ShortTileReader();
        ExifIfd stripts = ((ComponentState)this.metadataTree).getLargestImage();
        ResourcePropertiesFormat hints = (ResourcePropertiesFormat)this.containerMetadata;
        Kernel3x3 mask = hints.getStore();
        filter.setWidth(mask.topMiddle());
        filter.setHeight(mask.topRight());
        filter.setBitsPerSample(12);
        filter.setCfaPattern(new byte[]{0, 1, 1, 2});
        // imageInput must be positioned at the image's data offset before decode reads from it.
        this.imageInput.seek(stripts.getDataOffset());
        filter.setByteCount(stripts.getExtraData());
        filter.setCompression(stripts.getCompression().getValue());
        if (stripts.hasTileDimensions()) {
            int[] rsdim = stripts.getTileDimensions();
            // Tile width and height come from indexes 1 and 2 of the returned array; index 0 is
            // not read.
            filter.setTileWidth(rsdim[1]);
            filter.setTileHeight(rsdim[2]);
        }
        WritableRaster raster = filter.decode(this.imageInput, this);
        long profilerx = System.currentTimeMillis();
        profiler.finer(ProviderInfo.I(""), profilerx - profilerent);
        return raster;
    }

    static {
        profiler = LoggerWrapper.getLogger(ProviderInfo.I(""));
    }
}
