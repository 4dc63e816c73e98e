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
}
