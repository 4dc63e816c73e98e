package unnamed;

import javax.annotation.Nonnull;

/**
 * Logs what {@link DefaultImageLogger} logs and the name of the image's colour profile.
 */
public class ExtendedImageLogger extends DefaultImageLogger {
    private static final LoggerWrapper LOG = loggerFor(ExtendedImageLogger.class);

    @Override
    public void process(@Nonnull ImageWrapper image) {
        super.process(image);
        LOG.fine(toString(), profileName(iccProfileOf(image.getImage())));
    }
}
