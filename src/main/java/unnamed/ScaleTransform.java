/*
 * Sets an image's red, green and blue gains from the frame's header values, each scaled by 1/1024.
 */
package unnamed;

import javax.annotation.Nonnull;

public class ScaleTransform
        extends ImageLoggingBase
{
    private final static LoggerWrapper logger2 =
            loggerFor(ScaleTransform.class);

    public ScaleTransform ()
    {
        super(Category.DEFAULT);
    }

    public void process(@Nonnull final ImageWrapper imageWrapper)
    {
        logger2.fine(ColorQuantizer.decodeText(""), imageWrapper);
        // The image metadata must be a ComponentState, or the cast throws.
        final ResourcePropertiesFormat rpf =
                ((ComponentState)imageWrapper.getMetadata()).getFrame();
        final short[] shorts = rpf.getHeaderBytes();
        // With this scale, a header value of 1024 gives a gain of 1.0 and 512 gives 0.5.
        double x = 1.0 / 1024.0;
        // the third value is skipped; the fourth one is used for blue
        imageWrapper.setRedGain(x * shorts[0]);
        imageWrapper.setGreenGain(x * shorts[1]);
        imageWrapper.setBlueGain(x * shorts[3]);
    }
}
