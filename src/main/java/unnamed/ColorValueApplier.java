/*
 * Copies the red, green and blue values of the metadata's color triple onto the image as its
 * gains, after logging a fine-level message.
 */
package unnamed;

public class ColorValueApplier extends ImageLoggingBase {

    public void process(ImageWrapper image) {
        log.fine(ComponentCodingParams.decode(""), new Object[0]);
        // The cast throws ClassCastException if the image's metadata is not a MinoltaDirectory.
        MinoltaDirectory minoltaDirectory = (MinoltaDirectory) image.getMetadata();
        ColorTriple colorTriple = minoltaDirectory.getStore().getTriple();
        image.setRedGain(colorTriple.getRed().doubleValue());
        image.setGreenGain(colorTriple.getGreen().doubleValue());
        image.setBlueGain(colorTriple.getBlue().doubleValue());
    }

    private static final LoggerWrapper log = loggerFor(ColorValueApplier.class);

    public ColorValueApplier() {
        super(Category.DEFAULT);
    }

}
