// Stand-in for JAI (Java Advanced Imaging), written for this project: only the members the program calls.
package javax.media.jai;

import java.awt.image.BufferedImage;

/**
 * An image that the "fileload" operation read.
 */
public class PlanarImage {
    private final BufferedImage image;

    PlanarImage(BufferedImage image) {
        this.image = image;
    }

    /**
     * Hands back the held image itself, whereas JAI's version returns a copy.
     */
    public BufferedImage getAsBufferedImage() {
        return image;
    }
}
