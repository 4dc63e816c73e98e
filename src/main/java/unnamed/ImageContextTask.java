/*
 * Wraps a Scalr.resize call as a Callable. The image, mode, target width and height, and ops sit
 * in public final fields and reach Scalr unchanged. The exact size of the result therefore follows
 * Scalr's handling of the mode, and any error from Scalr comes out of call.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;
import org.imgscalr.Scalr;

/**
 * Resizes the image to the given width and height with the given mode and applies the ops.
 */
public final class ImageContextTask implements Callable<BufferedImage> {
    public final BufferedImage image;
    public final Scalr.Mode mode;
    public final int width;
    public final int height;
    public final BufferedImageOp[] ops;

    public ImageContextTask(BufferedImage image, Scalr.Mode mode, int width, int height, BufferedImageOp[] ops) {
        this.image = image;
        this.mode = mode;
        this.width = width;
        this.height = height;
        this.ops = ops;
    }

    @Override
    public BufferedImage call() throws Exception {
        return Scalr.resize(image, mode, width, height, ops);
    }
}
