/*
 * Wraps one imgscalr pad call as a Callable for an executor. The result is larger than the input
 * by padding on each side, so a 100x50 image with padding 5 becomes 110x60, and the ops then run
 * on it.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;
import org.imgscalr.Scalr;

/**
 * Pads the image by the given number of pixels and applies the ops.
 */
public final class ImageOpTask2 implements Callable<BufferedImage> {
    public final BufferedImage image;
    public final int padding;
    public final BufferedImageOp[] ops;

    public ImageOpTask2(BufferedImage image, int padding, BufferedImageOp[] ops) {
        this.image = image;
        this.padding = padding;
        this.ops = ops;
    }

    @Override
    public BufferedImage call() throws Exception {
        return Scalr.pad(image, padding, ops);
    }
}
