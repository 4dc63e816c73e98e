/*
 * Adapts the shared metadata tree to this layout through two decisions: a directory is a primary
 * candidate when it says it is the primary image, and top-level when it is the root.
 */
package unnamed;

import javax.annotation.Nonnull;

/**
 * Metadata of the raw files whose full-resolution image is a directory of
 * new subfile type 0, with JPEG previews in the directories that point to one.
 */
public class RasterMetadata extends ImageMetadataTree {
    public RasterMetadata(@Nonnull MetadataDirectory primaryDirectory, @Nonnull ImageReaderStream iis, @Nonnull DirectoryContext context) {
        super(primaryDirectory, iis, context);
    }

    @Override
    public boolean isPrimaryCandidate(@Nonnull ExifIfd ifd) {
        return ifd.isPrimaryImage();
    }

    @Override
    public boolean isTopLevel(@Nonnull ExifIfd ifd) {
        return ifd.isRoot();
    }
}
