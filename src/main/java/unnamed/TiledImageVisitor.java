/*
 * Metadata tree walker whose parent directory is an ExifBox. When the IFD has tag 4, setStream
 * adds an ImageFrame built from the stream, two tag dimensions and two subsampling factors.
 * Top-level and primary checks are decided by the IFD's own isRoot and isPrimary.
 */
package unnamed;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class TiledImageVisitor extends ImageMetadataTree {
    private static final long serialVersion = 1795868418676854749L;

    public TiledImageVisitor(@Nonnull final MetadataDirectory root, @Nonnull final ImageReaderStream s, @Nonnull final DirectoryContext deCtx) {
        super(root, s, deCtx);
    }

    @CheckForNull
    public ExifBox getCurrentIfd() {
        // The cast fails if the parent directory is not an ExifBox, and a null parent comes back
        // as null.
        return (ExifBox)this.getParentDirectory();
    }

    @Override
    public void setStream(@Nonnull final ImageReaderStream id) {
        // The result is used without a null check, so a missing parent directory causes a failure
        // here.
        final ExifBox subIfd = this.getCurrentIfd();
        if (subIfd.hasTag4()) {
            final int w = subIfd.tag4Int();
            final int h = subIfd.tag3Int();
            // tag2Values must hold at least two entries: index 0 gives the vertical subsampling
            // and index 1 the horizontal.
            final int subsampleY = subIfd.tag2Values()[0];
            final int subsampleX = subIfd.tag2Values()[1];
            this.frames.add(new ImageFrame(id, w, h, subsampleY, subsampleX));
        }
    }

    @Override
    public boolean isTopLevel(@Nonnull final ExifIfd rootSubIFD) {
        return rootSubIFD.isRoot();
    }

    @Override
    public boolean isPrimaryCandidate(@Nonnull final ExifIfd ifd) {
        return ifd.isPrimary();
    }
}
