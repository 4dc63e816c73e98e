package unnamed;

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
        return (ResourcePropertiesFormat) getParentDirectory();
    }

    // The camera model, which names its colour conversion
    public String getName() {
        return getPrimaryImage().getModel();
    }

    // The maker note's sensor information: the sensor's size and the borders of the image area on it
    public int getPageWidth() {
        return getFrame().getStore().topMiddle();
    }

    public int getPageHeight() {
        return getFrame().getStore().topRight();
    }

    public int getLeft() {
        return getFrame().getStore().middleRight();
    }

    public int getTop() {
        return getFrame().getStore().bottomLeft();
    }

    public int getRightMargin() {
        return getFrame().getStore().bottomMiddle();
    }

    public int getBottomMargin() {
        return getFrame().getStore().bottomRight();
    }
}
