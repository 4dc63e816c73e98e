/*
 * Runs the parent's per-tile read setup, then calls setLimits(-1, 0) on the source; because this
 * comes after super, these limits are the ones left in place.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

public abstract class RasterPostProcessor extends CodestreamWriter {

    @Override
    public void prepareRead(@Nonnull ImageReaderStream source, @Nonnull WritableRaster raster, @Nonnegative int tile) throws IOException {
        super.prepareRead(source, raster, tile);
        source.setLimits(-1, 0);
    }

}
