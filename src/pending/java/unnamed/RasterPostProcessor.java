package unnamed;

import java.awt.image.WritableRaster;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public class RasterPostProcessor extends RasterProcessor {

    @Override
    public void postProcess(@Nonnull ImageReaderStream source, @Nonnull WritableRaster raster, @Nonnegative int tile) {
        source.configure(-1, 0);
    }

}
