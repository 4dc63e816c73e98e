/*
 * Gives typed access to the maker note: the parent directory is cast to ImageMetadataReader3, and
 * getChunkReader returns that reader's data tree.
 */
package unnamed;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

/**
 * Metadata of a NEF file: the TIFF directories, with the maker note as the maker's directory.
 */
public class ImageMetadata extends ImageMetadataTree {
    public ImageMetadata(@Nonnull MetadataDirectory primaryDirectory, @Nonnull ImageReaderStream iis, @Nonnull DirectoryContext context) {
        super(primaryDirectory, iis, context);
    }

    @CheckForNull
    public ImageMetadataReader3 getMetadataReader() {
        // Returns null when there is no parent directory; a parent of any other type throws
        // ClassCastException.
        return (ImageMetadataReader3) getParentDirectory();
    }

    /** The data an editor saved in the maker note, or null. */
    @CheckForNull
    public ChunkMetadataReader getChunkReader() {
        final ImageMetadataReader3 makerNote = getMetadataReader();
        return makerNote == null ? null : makerNote.getDataTree();
    }
}
