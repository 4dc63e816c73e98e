/*
 * Computes the crop insets and visible size of an image, rotated to the image's orientation, and
 * serves them from the two overridden getters. finish must run before either getter: it takes the
 * superclass size and insets and rotates them. When the metadata has a chunk reader with bounds,
 * it narrows the size to those bounds and moves the leftover margins into the insets.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.annotation.Nonnull;

public class CenteredIconLayout extends ImageRotator {
    private static final LoggerWrapper LOGGER = loggerFor(CenteredIconLayout.class);
    @Nonnull
    private Insets insets;
    @Nonnull
    private Dimension size;
    
    @Override
    public void finish(@Nonnull ImageWrapper image) {
        LOGGER.fine(ColorTransform.decodeString(""), image);
        size = super.getImageDimension(image);
        insets = super.getCropInsets(image);
        int degrees = normalizeDegrees(image.getOrientation());
        insets = rotateInsets(insets, degrees);
        LOGGER.finer(Margins2.decodeString(""), size, degrees, insets);
        ImageMetadata metadata = (ImageMetadata)image.getMetadata();
        ChunkMetadataReader reader = metadata.getChunkReader();
        if(reader == null) {
            // Without a chunk reader only the dimension is rotated; the insets keep their rotated
            // superclass values.
            size = rotateDimension(size, degrees);
        } else {
            Rectangle bounds = reader.getChunkData().getBounds();
            if(bounds == null) {
                LOGGER.fine(ColorTransform.decodeString(""), new Object[0]);
            } else {
                if(metadata.getPrimaryImage().getModel().trim().equals(Margins2.decodeString(""))) {
                    // The height is halved only when the primary image's trimmed model equals a
                    // fixed string.
                    bounds.height /= 2;
                }

                LOGGER.fine(ColorTransform.decodeString(""), bounds);
                boolean adjustForRotation = true;
                if(adjustForRotation) {
                    Rectangle original = (Rectangle)bounds.clone();
                    bounds = rotateRectangle(bounds, size, degrees);
                    // A negative origin after rotation means the rotated bounds fell outside the
                    // image, so the unrotated copy is kept instead.
                    if(bounds.x < 0 || bounds.y < 0) {
                        LOGGER.warning(Margins2.decodeString(""));
                        bounds = original;
                    }
                }

                size = rotateDimension(size, degrees);
                LOGGER.fine(ColorTransform.decodeString(""), size, bounds);
                // Example: size 100x80 and bounds (10,5,60,50) add 10 left, 5 top, 100-60-10=30
                // right and 80-50-5=25 bottom, leaving size 60x50.
                insets.left += bounds.x;
                insets.top += bounds.y;
                insets.right += size.width - bounds.width - bounds.x;
                insets.bottom += size.height - bounds.height - bounds.y;
                size.width = bounds.width;
                size.height = bounds.height;
            }
        }

        LOGGER.fine(Margins2.decodeString(""), insets, size);
    }
    
    @Override
    @Nonnull
    public Insets getCropInsets(@Nonnull ImageWrapper image) {
        // Returns what finish stored; calling this before finish gives whatever the field held
        // then.
        return insets;
    }
    
    @Override
    @Nonnull
    public Dimension getImageDimension(@Nonnull ImageWrapper image) {
        return size;
    }
}
