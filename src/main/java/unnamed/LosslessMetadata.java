/*
 * Adds nothing to RasterMetadata: the constructor passes its three arguments straight to the
 * superclass, so only the type differs.
 */
package unnamed;

import javax.annotation.Nonnull;

/**
 * Metadata of the camera model whose files {@code RasterImageReader2} reads
 * with this class instead of {@code RasterMetadata}.
 */
public class LosslessMetadata extends RasterMetadata {
    public LosslessMetadata(@Nonnull MetadataDirectory primaryDirectory, @Nonnull ImageReaderStream iis, @Nonnull DirectoryContext context) {
        super(primaryDirectory, iis, context);
    }
}
