/*
 * Wraps one imgscalr resize in a Callable so it can run on an executor, and call returns the
 * scaled and filtered image.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

import org.imgscalr.Scalr;

/**
 * ImageFilterTask is a Callable class that applies the given filters to a
 * BufferedImage.
 */
public final class ImageFilterTask implements Callable<BufferedImage> {

    /**
     * Passed to Scalr.resize as the target width.
     */
    public final int startIndex;
    
    public final BufferedImageOp[] filters;
    
    /**
     * Passed to Scalr.resize as the target height.
     */
    public final int endIndex;
    
    public final Scalr.Method hints;
    
    public final BufferedImage image;

    /**
     * Scalr.resize scales the image with the given method to fit startIndex by endIndex, then
     * applies each filter op to the scaled result.
     */
    @Override
    public BufferedImage call() throws Exception {
        return Scalr.resize(image, hints, startIndex, endIndex,
                filters);
    }

    public ImageFilterTask(BufferedImage image, Scalr.Method hints,
            int start, int end, BufferedImageOp[] filters) {
        
        this.image = image;
        this.hints = hints;
        this.startIndex = start;
        this.endIndex = end;
        this.filters = filters;
    }
}
