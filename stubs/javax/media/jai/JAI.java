// Stand-in for JAI (Java Advanced Imaging), written for this project: only the members the program calls.
package javax.media.jai;

import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.renderable.ParameterBlock;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

/**
 * Creates the "histogram" and "extrema" operations on a rendered source, and "fileload" of an image file.
 */
public final class JAI {

    private JAI() {
    }

    /**
     * Only "histogram" and "extrema" are known here, whereas JAI has a full operation registry.
     */
    public static RenderedOp create(String opName, ParameterBlock args, RenderingHints hints) {
        if (!RenderedOp.HISTOGRAM.equalsIgnoreCase(opName) && !RenderedOp.EXTREMA.equalsIgnoreCase(opName))
            throw new IllegalArgumentException("Operation not found: " + opName);
        return new RenderedOp(opName, args);
    }

    public static PlanarImage create(String opName, Object param) {
        if (!"fileload".equalsIgnoreCase(opName))
            throw new IllegalArgumentException("Operation not found: " + opName);
        try {
            BufferedImage image = ImageIO.read(new File((String) param));
            if (image == null)
                throw new IllegalArgumentException("Unsupported image: " + param);
            return new PlanarImage(image);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
