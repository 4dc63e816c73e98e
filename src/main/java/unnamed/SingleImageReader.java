/*
 * Describes a source that holds exactly one image. The image count is fixed at 1, and both reading
 * and sizing use image 0 of the supplied ImageReaderBase.
 */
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
    public int getNumImages(@Nonnull ImageReaderBase source) {
        return 1;
    }

    /**
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    public BufferedImage readImage(@Nonnull ImageReaderBase context) throws IOException {
        // Decoding is left entirely to the context; no processing is added here.
        return context.read(0);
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
    public boolean isEnabled() {
        // Reports the reader as disabled, whatever the input.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Nonnull
    @Override
    public Dimension getImageSize(@Nonnull ImageReaderBase context) throws IOException {
        // The size is built from the width and height the context reports for image 0.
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
