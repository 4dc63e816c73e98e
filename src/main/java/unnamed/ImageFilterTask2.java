/*
 * Wraps one imgscalr apply call as a Callable so it can be submitted to an executor; the image and
 * the ops are fixed when the task is built.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;
import org.imgscalr.Scalr;

/**
 * Applies the ops to the image.
 */
public final class ImageFilterTask2 implements Callable<BufferedImage> {
    public final BufferedImage image;
    public final BufferedImageOp[] ops;

    public ImageFilterTask2(BufferedImage image, BufferedImageOp[] ops) {
        this.image = image;
        this.ops = ops;
    }

    @Override
    public BufferedImage call() throws Exception {
        // Scalr.apply runs the ops in array order and returns the resulting image.
        return Scalr.apply(image, ops);
    }
}
