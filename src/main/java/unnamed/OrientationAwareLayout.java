/*
 * Computes display geometry for an image from the metadata of its largest image and from its
 * orientation. getImageDimension scales the recorded size by custom or default factors and hands
 * the result to rotateDimension; getCropInsets turns the recorded crop origin and size into insets
 * against the decoded image, swapping axes for quarter turns. Both methods expect the wrapper's
 * metadata to be an ImageMetadataTree, otherwise the cast throws ClassCastException.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;

import javax.annotation.Nonnull;

/**
 * An orientation-aware layout.
 *
 */
public class OrientationAwareLayout extends ImageRotator {
    /**
     * Log.
     */
    private static final LoggerWrapper logger4;
    /**
     * Class name, for logging.
     */
    private static final String className =
            OrientationAwareLayout.class.getName();

    static {
        logger4 = LoggerWrapper.getLogger(className);
    }

    @Override
    @Nonnull
    public Dimension getImageDimension(@Nonnull final ImageWrapper wrapper) {
        logger4.fine(NameDefault.decodeString(""), wrapper);

        // Get largest image metadata
        final ImageMetadataTree metadata = (ImageMetadataTree) wrapper.getMetadata();
        final ExifIfd largestImageMetadata = metadata.getLargestImage();

        // Get actual largest image dimension
        final Fraction2[] size = largestImageMetadata.getSizeValues();

        // Get scaled dimension
        final Fraction2[] scaledSize = largestImageMetadata.hasCustomSize() ?
                largestImageMetadata.getCustomSize() : DEFAULT_SIZES;

        // Get actual image width/height
        final int width = (int) Math.round(size[0].doubleValue());
        // Recorded fractions are rounded to whole pixels before scaling, so a width of 4000.4
        // becomes 4000.
        final int height = (int) Math.round(size[1].doubleValue());

        // Calculate scaled width/height
        final int scaledWidth = (int) Math.round(width * scaledSize[0].doubleValue());
        // With a size of 4000 by 3000 and factors 0.5 and 0.5 this gives 2000 by 1500; the product
        // is rounded again so the result stays integral.
        final int scaledHeight = (int) Math.round(height * scaledSize[1].doubleValue());

        // Rotate dimension by the image orientation
        final Dimension finalDim = rotateDimension(
                new Dimension(scaledWidth, scaledHeight),
                normalizeDegrees(wrapper.getOrientation()));

        logger4.finer(Labels2.decryptText(""), finalDim);
        return finalDim;
    }

    @Override
    @Nonnull
    public Insets getCropInsets(@Nonnull final ImageWrapper wrapper) {
        logger4.fine(NameDefault.decodeString(""), wrapper);
        final ImageMetadataTree metadata = (ImageMetadataTree) wrapper.getMetadata();
        final ExifIfd largestImageMetadata = metadata.getLargestImage();

        // Get crop origin
        final Fraction2[] origin = largestImageMetadata.getOriginValues();

        // Get actual largest image dimension
        final Fraction2[] size = largestImageMetadata.getSizeValues();

        // Get actual image size
        final int imageWidth = wrapper.getImage().getWidth();
        final int imageHeight = wrapper.getImage().getHeight();

        // Get crop params
        int cropX = (int) Math.round(origin[0].doubleValue());
        int cropY = (int) Math.round(origin[1].doubleValue());
        int cropWidth = (int) Math.round(size[0].doubleValue());
        int cropHeight = (int) Math.round(size[1].doubleValue());

        // For quarter rotations, swap crop size and crop offsets
        final int rotation = normalizeDegrees(wrapper.getOrientation());
        // Only values equal to 90 or 270 after normalizeDegrees trigger the swap; any other value,
        // such as 0 or 180, leaves the crop as recorded.
        if (rotation == 90 || rotation == 270) {
            int tmp = cropWidth;
            cropWidth = cropHeight;
            cropHeight = tmp;

            // Crop "offsets"
            tmp = cropX;
            cropX = cropY;
            cropY = tmp;
        }

        logger4.finest(Labels2.decryptText(""),
                imageWidth, imageHeight, cropX, cropY,
                cropWidth, cropHeight);

        // Insets take top, left, bottom, right: for a 1000 by 800 image with origin (10, 20) and
        // size (900, 700) this gives top 20, left 10, bottom 80 and right 90. A crop reaching past
        // the image edge yields a negative inset, since nothing clamps these values.
        final Insets cropInsets = new Insets(
                cropY, cropX,
                imageHeight - cropY - cropHeight,
                imageWidth - cropX - cropWidth
        );

        logger4.finer(NameDefault.decodeString(""), cropInsets);
        return cropInsets;
    }
}
