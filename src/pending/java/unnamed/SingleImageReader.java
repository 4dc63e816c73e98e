package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.annotation.Nonnull;

/**
 * Reader for files that hold a single image.
 */
public final class SingleImageReader extends ImageReaderBase2 {

    /**
     * {@inheritDoc}
     */
    @Override
    public int getNumImages(@Nonnull DefaultParamImageReader source) {
        return 1;
    }

    /**
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    public BufferedImage readImage(@Nonnull DefaultParamImageReader context) throws IOException {
        return ((AbstractImageReader) context).readImage(0);
    }

    /**
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    public Category getImageType() {
        return Category.SINGLE_IMAGE;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasThumbnail() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    public Dimension getImageSize(@Nonnull DefaultParamImageReader context) throws IOException {
        return new Dimension(context.getWidth(0), context.getHeight(0));
    }

    /**
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    public String toString() {
        return TimelapseBuilder.decode((Object) "");
    }
}
