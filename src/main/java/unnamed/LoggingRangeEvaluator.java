/*
 * Computes an image level, preferring a value stored in the image's metadata tree and falling back
 * to the superclass calculation when no tree root exists.
 */
package unnamed;

import javax.annotation.Nonnull;


/**
 * Extension of {@link HistogramProcessor} with logging.
 */
public class LoggingRangeEvaluator extends HistogramProcessor {

    private static final LoggerWrapper LOGGER = loggerFor(LoggingRangeEvaluator.class);

    @Override
    public double computeLevel(@Nonnull final ImageWrapper image) {
        LOGGER.fine(Prn.I(""), new Object[ 0 ]);
        // Throws ClassCastException when the metadata is not an ImageMetadata.
        final ImageMetadata holder = (ImageMetadata) image.getMetadata();
        final ImageMetadataReader3 reader = holder.getMetadataReader();
        double minimum;
        if (reader.hasTreeRoot()) {
            minimum = reader.getTreeRoot().getLastValue();
            LOGGER.finer(TextResources.get(""), minimum);
        }
        else {
            minimum = super.computeLevel(image);
        }
        return minimum;
    }

}
