/*
 * Sets an image's red, green and blue gains from a short coefficient array reached through the
 * image's metadata chain, dividing each entry by 256 so that 256 means a gain of 1.0.
 */
package unnamed;

public class ColorWeightsApplier extends ImageLoggingBase {

    private static final LoggerWrapper logger6 = loggerFor(ColorWeightsApplier.class);

    public ColorWeightsApplier() {
        super(Category.DEFAULT);
    }

    @Override
    public void process(ImageWrapper image) {
        logger6.fine(ArcLengthSpline.unscramble(""), new Object[0]);
        ExifImageDirectory sub = (ExifImageDirectory) image.getMetadata();
        HeaderReader2 info = sub.getImageInfo();
        FontTableInfo cw = info.getSubBlock();
        // The metadata must be an ExifImageDirectory and the array needs at least four entries;
        // index 1 feeds red, 0 green and 3 blue, index 2 is never read, and 384 gives 1.5.
        short[] coeffs = cw.getCoefficients();
        image.setRedGain(coeffs[1] / 256.0);
        image.setGreenGain(coeffs[0] / 256.0);
        image.setBlueGain(coeffs[3] / 256.0);
    }

}
