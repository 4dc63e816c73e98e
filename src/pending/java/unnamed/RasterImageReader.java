package unnamed;


import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.imageio.spi.ImageReaderSpi;

public class RasterImageReader
extends ImageReaderBase {
    private static final Logger2 profiler;

    public RasterImageReader(ImageReaderSpi originatingProvider) {
        super(originatingProvider, ResourcePropertiesFormat.class, ComponentState.class);
    }

    @Override
    public WritableRaster readRaster() throws IOException {
        profiler.log(UInt32ColorModel.I(""), this.imageInput);
        long profilerent = System.currentTimeMillis();
        ShortTileReader filter = new ShortTileReader();
        ExifIfd stripts = ((ComponentState)this.metadataTree).getIfd();
        ResourcePropertiesFormat hints = (ResourcePropertiesFormat)this.containerMetadata;
        Kernel3x3 mask = hints.getKernel();
        filter.setColumns(mask.getColumns());
        filter.setRows(mask.getRows());
        filter.setBitDepth(12);
        filter.setCfaPattern(new byte[]{0, 1, 1, 2});
        this.imageInput.seek(stripts.getDataOffset());
        filter.setByteCount(stripts.getByteCount());
        filter.setCompression(stripts.getCompression().getCode());
        if (stripts.isTiled()) {
            int[] rsdim = stripts.getTileDimensions();
            filter.setTileWidth(rsdim[1]);
            filter.setTileHeight(rsdim[2]);
        }
        WritableRaster raster = filter.decode(this.imageInput, this);
        long profilerx = System.currentTimeMillis();
        profiler.logDuration(ProviderInfo.I(""), profilerx - profilerent);
        return raster;
    }

    static {
        profiler = Logger2.getLogger(ProviderInfo.I(""));
    }
}
