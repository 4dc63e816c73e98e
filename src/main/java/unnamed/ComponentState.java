/*
 * Metadata tree for raw files whose parent directory is the maker note. It picks the tiled IFD as
 * the primary image and takes the image size from the maker note rather than from the IFDs.
 */
package unnamed;

import java.awt.Dimension;

import javax.annotation.Nonnull;

/**
 * Metadata of the raw files whose maker note is a {@link ResourcePropertiesFormat}.
 */
public class ComponentState extends ImageMetadataTree {
    public ComponentState(@Nonnull MetadataDirectory primaryDirectory, @Nonnull ImageReaderStream iis, @Nonnull DirectoryContext context) {
        super(primaryDirectory, iis, context);
    }

    // The maker note
    public ResourcePropertiesFormat getFrame() {
        // Throws ClassCastException if the parent directory is of another type.
        return (ResourcePropertiesFormat) getParentDirectory();
    }

    // the raw image is the directory of the lossless JPEG slices
    @Override
    public boolean isPrimaryCandidate(@Nonnull ExifIfd ifd) {
        // Any IFD that has tile dimensions qualifies.
        return ifd.hasTileDimensions();
    }

    // the sensor size, from the maker note's sensor information
    @Override
    @Nonnull
    public Dimension getImageSize() {
        // topMiddle is used as the width and topRight as the height.
        Kernel3x3 sensor = getFrame().getStore();
        return new Dimension(sensor.topMiddle(), sensor.topRight());
    }
}
