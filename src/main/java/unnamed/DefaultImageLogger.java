/*
 * Registers under Category.DEFAULT through the superclass. Its process hands its own toString and
 * the wrapped image to the inherited logImage, with one logger shared by the class.
 */
package unnamed;

import javax.annotation.Nonnull;

/**
 * Logs the size, sample layout and colour model of the image at its place in the pipeline.
 */
public class DefaultImageLogger extends ImageLoggingBase {
    private static final LoggerWrapper LOG = loggerFor(DefaultImageLogger.class);

    public DefaultImageLogger() {
        super(Category.DEFAULT);
    }

    @Override
    public void process(@Nonnull ImageWrapper image) {
        logImage(LOG, toString(), image.getImage());
    }
}
