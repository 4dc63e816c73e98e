/*
 * Runs one Scalr resize as a Callable, so the work can be handed to an executor and its result
 * fetched later. The constructor only stores its arguments, and call passes them to Scalr.resize
 * unchanged. The ops array is held by reference, so a change the caller makes to it before call
 * runs is seen by the resize.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;
import org.imgscalr.Scalr;

/**
 * Resizes the image to the target size with the given method and mode and applies the ops.
 */
public final class ImageTileTask implements Callable<BufferedImage> {
    public final BufferedImage image;
    public final Scalr.Method method;
    public final Scalr.Mode mode;
    public final int targetSize;
    public final BufferedImageOp[] ops;

    public ImageTileTask(BufferedImage image, Scalr.Method method, Scalr.Mode mode, int targetSize, BufferedImageOp[] ops) {
        this.image = image;
        this.method = method;
        this.mode = mode;
        this.targetSize = targetSize;
        this.ops = ops;
    }

    @Override
    public BufferedImage call() throws Exception {
        // Nothing is caught here, so a failure in resize leaves call as thrown; through a Future
        // it shows up as an ExecutionException.
        return Scalr.resize(image, method, mode, targetSize, ops);
    }
}
