/*
 * Wraps one imgscalr resize call as a Callable for an executor. method chooses between speed and
 * quality, and targetSize bounds the result, which keeps the image's proportions. The ops then run
 * on the resized image.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;
import org.imgscalr.Scalr;

/**
 * Resizes the image to the target size with the given method and applies the ops.
 */
public final class ImageSizeTask implements Callable<BufferedImage> {
    public final BufferedImage image;
    public final Scalr.Method method;
    public final int targetSize;
    public final BufferedImageOp[] ops;

    public ImageSizeTask(BufferedImage image, Scalr.Method method, int targetSize, BufferedImageOp[] ops) {
        this.image = image;
        this.method = method;
        this.targetSize = targetSize;
        this.ops = ops;
    }

    @Override
    public BufferedImage call() throws Exception {
        return Scalr.resize(image, method, targetSize, ops);
    }
}
