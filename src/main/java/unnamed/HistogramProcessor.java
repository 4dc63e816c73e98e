/*
 * Derives per-channel gains for an image. computeRange divides the full 16-bit range by the gap
 * between the level from computeLevel and each of the first three histogram entries. process
 * applies those gains as red, green and blue. computeRange also sets the image scale to the
 * integer mean of those three entries.
 */
package unnamed;

import java.util.Arrays;

import javax.annotation.Nonnull;

public class HistogramProcessor extends ImageLoggingBase {

    private static final LoggerWrapper LOGGER = loggerFor(HistogramProcessor.class);
    public static final double MAX_VALUE = (double) 0xFFFF;

    public static double average(@Nonnull Fraction2[] data) {
        double color = 0;
        for (int i = 0; i < data.length; i++) {
            color = color + data[i].doubleValue();
        }
        // An empty array gives 0.0 / 0, which is NaN.
        return color / data.length;
    }

    @Nonnull
    public int[] computeHistogram(@Nonnull ImageWrapper image) {
        // Returns a fixed array of eight zeros, so every channel base is 0 and the scale that
        // computeRange sets is 0.
        return new int[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    }

    public double computeLevel(@Nonnull ImageWrapper image) {
        LOGGER.fine(LogText.decode(""), image);
        final ImageMetadataTree metadata = (ImageMetadataTree) image.getMetadata();
        final ExifIfd ifd = metadata.getLargestImage();
        final int[] bitDepths = ifd.getBitsPerSample();
        int bitDepth = bitDepths[0];
        // This is the largest value for the first channel's bit depth; for example, 12 bits give
        // 4095.
        final double valueRange = (double) ((1 << bitDepth) - 1);
        LOGGER.finer(ImageLoadErrorHandler.decode((Object) ""), valueRange);
        return valueRange;
    }

    /**
     * Constructs a new object.
     */
    public HistogramProcessor() {
        super(Category.DEFAULT);
    }

    public void process(@Nonnull ImageWrapper image) {
        LOGGER.fine(LogText.decode(""), image);
        final double[] channelRemap = computeRange(image);
        image.setRedGain(channelRemap[0]);
        image.setGreenGain(channelRemap[1]);
        image.setBlueGain(channelRemap[2]);

    }

    /**
     * Per-channel gains that stretch the range between each channel's base value
     * and the level to the full 16-bit range.
     */
    public double[] computeRange(@Nonnull ImageWrapper image) {
        LOGGER.fine(ImageLoadErrorHandler.decode((Object) ""), image);
        final int[] histogramData = computeHistogram(image);
        final double level = computeLevel
                (image);
        final double[] range = new double[0x03];
        LOGGER.finer(LogText.decode(""), Arrays.toString(histogramData));
        LOGGER.finer(ImageLoadErrorHandler.decode((Object) ""), level);
        for (int i = 0; i < range.length; i++) {
            // Example: level 4095 and a base of 0 give 65535 / 4095 = 16.0, and a base equal to
            // the level gives infinity.
            range[i] = MAX_VALUE /
                    (level - histogramData[i]);
        }
        final int gain = (histogramData[0] + histogramData[1] + histogramData[2]) / 3;
        image
                .setScale(gain);
        LOGGER.finer(LogText.decode(""), range[0], range[1], range[2]);
        return range;

    }
}
