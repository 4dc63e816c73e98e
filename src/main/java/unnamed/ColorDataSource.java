/*
 * Specialises ImageMetadataTree by the directories it picks. A primary candidate is one that
 * isPrimaryImage accepts, and a top-level one is one that isRoot accepts. getColorInfo returns the
 * tree's first image, which may be null.
 */
package unnamed;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * Metadata of the raw files {@code RasterImageReader3} reads: the full image
 * is the directory of new subfile type 0; the colour filter pattern is in the
 * Exif directory.
 */
public class ColorDataSource extends ImageMetadataTree {
    public ColorDataSource(@Nonnull MetadataDirectory primaryDirectory, @Nonnull ImageReaderStream iis, @Nonnull DirectoryContext context) {
        super(primaryDirectory, iis, context);
    }

    @CheckForNull
    public ExifIfd getColorInfo() {
        return getFirstImage();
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
