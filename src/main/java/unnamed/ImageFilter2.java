/*
 * Declares two steps run after a raw read: process works on the metadata alone, and filter returns
 * the image to use in place of the given one.
 */
package unnamed;

import java.awt.image.BufferedImage;

import javax.annotation.Nonnull;

/**
 * Work done on an image and its metadata after a raw reader has read them.
 */
public interface ImageFilter2 {
    @Nonnull
    BufferedImage filter(@Nonnull BufferedImage image, @Nonnull BaseMetadata metadata, @Nonnull ReadParamWrapper param);

    void process(@Nonnull BaseMetadata metadata, @Nonnull ReadParamWrapper param);
}
