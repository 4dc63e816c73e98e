/*
 * Wraps one imgscalr crop call as a Callable for an executor. The rectangle starts at x, y and has
 * the given width and height, and the ops run on the cropped image. imgscalr rejects a rectangle
 * that does not fit inside the image.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;
import org.imgscalr.Scalr;

/**
 * Crops the given rectangle out of the image and applies the ops.
 */
public final class ImageRectTask implements Callable<BufferedImage> {
    public final BufferedImage image;
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final BufferedImageOp[] ops;

    public ImageRectTask(BufferedImage image, int x, int y, int width, int height, BufferedImageOp[] ops) {
        this.image = image;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.ops = ops;
    }

    @Override
    public BufferedImage call() throws Exception {
        return Scalr.crop(image, x, y, width, height, ops);
    }
}
