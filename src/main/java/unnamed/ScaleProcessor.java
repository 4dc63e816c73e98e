/*
 * Replaces the inherited image size lookup. When the metadata's parent directory yields a
 * processing directory with both tags set, their values give the width and height; otherwise the
 * size comes from ImageRotator.
 */
package unnamed;

import java.awt.Dimension;

import javax.annotation.Nonnull;

/**
 * Size of an ORF image: the crop size of the maker note's image processing directory where it has one,
 * else the size listed for the camera model.
 */
public class ScaleProcessor extends ImageRotator {
    @Override
    @Nonnull
    public Dimension getImageDimension(@Nonnull ImageWrapper image) {
        // The cast requires the parent directory to be an AttributeSet2; any other type throws
        // ClassCastException.
        final AttributeSet2 makerNote = (AttributeSet2) image.getMetadata().getParentDirectory();
        final ExifTags processing = makerNote == null ? null : makerNote.getWhiteBalanceInfo();
        // Both tags must be present; with only one, the size falls back to the inherited lookup.
        if (processing != null && processing.hasTagOne() && processing.hasTagTwo()) {
            return new Dimension(processing.getTagOneValue(), processing.getTagTwoValue());
        }
        return super.getImageDimension(image);
    }
}
