/*
 * Wraps one Scalr.resize call as a Callable so an executor can run it on another thread; the
 * image, mode, size and filters are fixed at construction, and call returns the resized image.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

import org.imgscalr.Scalr;

public final class FilterTask3 implements Callable<BufferedImage> {

    public final BufferedImage image;
    public final Scalr.Mode context;
    /**
     * Passed to Scalr as its target size in pixels, not used as an index.
     */
    public final int tileIndex;
    public final BufferedImageOp[] filters;

    public FilterTask3(BufferedImage image, Scalr.Mode context, int tileIndex, BufferedImageOp[] filters) {
        this.image = image;
        this.context = context;
        this.tileIndex = tileIndex;
        this.filters = filters;
    }

    @Override
    public BufferedImage call() throws Exception {
        return Scalr.resize(image, context, tileIndex, filters);
    }
}
