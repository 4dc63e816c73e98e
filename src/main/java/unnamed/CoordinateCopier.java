/*
 * Copies three gain fractions from an image's primary metadata directory into the image, inverting
 * each one and setting it as the red, green and blue gain. Both gain sets, primary and alternate,
 * are checked in turn.
 */
package unnamed;

/**
 * A class copies metadata to an image.
 */
public class CoordinateCopier extends ImageLoggingBase
{
    private static final LoggerWrapper logger5 = loggerFor(CoordinateCopier.class);

    public CoordinateCopier()
    {
        super(Category.DEFAULT);
    }

    public void process(final ImageWrapper image)
    {
        // The cast throws ClassCastException if the image's metadata is not an ImageMetadataTree.
        final ImageMetadataTree root = (ImageMetadataTree) image.getMetadata();
        final ExifIfd exifImage = root.getPrimaryImage();
        // Each array is read at indices 0, 1 and 2, in red, green, blue order, so a stored 1/2
        // becomes a gain of 2.0.
        if (exifImage.hasColorGains())
        {
            final Fraction2[] values = exifImage.getColorGains();
            image.setRedGain(values[0].reciprocal().doubleValue());
            image.setGreenGain(values[1].reciprocal().doubleValue());
            image.setBlueGain(values[2].reciprocal().doubleValue());
        }
        // This block runs after the first one, so when both sets exist the alternate values
        // overwrite the primary ones.
        if (exifImage.hasAlternateColorGains())
        {
            final Fraction2[] values = exifImage.getAlternateColorGains();
            image.setRedGain(values[0].reciprocal().doubleValue());
            image.setGreenGain(values[1].reciprocal().doubleValue());
            image.setBlueGain(values[2].reciprocal().doubleValue());
        }
    }
}
