/*
 * Wraps a Scalr.pad call as a Callable, so it can be submitted to an executor. The public final
 * fields hold the arguments unchanged, call passes them straight to Scalr, and whatever Scalr
 * throws comes out of call.
 */
package unnamed;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;
import org.imgscalr.Scalr;

/**
 * Pads the image by the given number of pixels in the given color and applies the ops.
 */
public final class ImageColorTask implements Callable<BufferedImage> {
    public final BufferedImage image;
    public final int padding;
    public final Color color;
    public final BufferedImageOp[] ops;

    public ImageColorTask(BufferedImage image, int padding, Color color, BufferedImageOp[] ops) {
        this.image = image;
        this.padding = padding;
        this.color = color;
        this.ops = ops;
    }

    @Override
    public BufferedImage call() throws Exception {
        return Scalr.pad(image, padding, color, ops);
    }
}
