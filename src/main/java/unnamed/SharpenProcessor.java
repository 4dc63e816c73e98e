/*
 * Sharpens the wrapped image with a fixed 3x3 convolution and stores the new image back into the
 * same wrapper, logging at fine level first.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;

import javax.annotation.Nonnull;

/**
 * Sharpens the image as the last step of the pipeline, with the plain 3x3 sharpening kernel.
 */
public class SharpenProcessor extends ImageLoggingBase {
    private static final LoggerWrapper LOG = loggerFor(SharpenProcessor.class);
    /**
     * The weights sum to 1 (5 minus four 1s), so flat areas keep their brightness and only edges
     * are boosted.
     */
    private static final Kernel KERNEL = new Kernel(3, 3, new float[] { 0, -1, 0, -1, 5, -1, 0, -1, 0 });

    public SharpenProcessor() {
        super(Category.DEFAULT);
    }

    @Override
    public void process(@Nonnull ImageWrapper image) {
        LOG.fine(LogText.decode(""), image);
        BufferedImage source = image.getImage();
        // EDGE_NO_OP copies the one-pixel border unchanged, and the null destination makes the op
        // allocate a fresh image.
        image.setImage(new ConvolveOp(KERNEL, ConvolveOp.EDGE_NO_OP, null).filter(source, null));
    }
}
