package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.util.concurrent.Callable;

import org.imgscalr.Scalr;

/**
 * A {@link Callable} task that passes an image, two indices and a series of
 * {@link BufferedImageOp}s to {@link Scalr#resize}.
 */
public final class ImageOpTask implements Callable<BufferedImage>
{
    public final BufferedImage image;
    public final int tileX;
    public final int tileY;
    public final BufferedImageOp[] ops;

    public ImageOpTask(BufferedImage image, int tileX, int tileY, BufferedImageOp[] ops)
    {
        this.image = image;
        this.tileX = tileX;
        this.tileY = tileY;
        this.ops = ops;
    }

    @Override
    public BufferedImage call() throws Exception
    {
        return Scalr.resize(image, tileX, tileY, ops);
    }
}
