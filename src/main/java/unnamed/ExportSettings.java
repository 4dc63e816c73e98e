/*
 * extractPreview decodes the whole file, stores its full pixel size for getSize, and scales down
 * only when the image exceeds the box. getSize is null until a read succeeds, and it keeps the
 * last size when ImageIO finds no reader.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Reads an image file (with the registered ImageIO readers) into a preview that fits the given size,
 * remembering the full size of the image.
 */
public class ExportSettings {
    private Dimension size;

    public Dimension getSize() {
        return size;
    }

    /**
     * @param highQuality scale with bicubic instead of bilinear interpolation
     * @return the scaled image, or null if no reader could read the file
     */
    public BufferedImage extractPreview(File file, int width, int height, boolean highQuality) throws IOException {
        BufferedImage image = ImageIO.read(file);
        if (image == null)
            return null;
        size = new Dimension(image.getWidth(), image.getHeight());
        // The smaller ratio, capped at 1, keeps the aspect ratio and never enlarges: 4000x3000
        // into 400x400 gives min(0.1, 0.133) = 0.1, so the result is 400x300.
        double scale = Math.min(1.0, Math.min((double) width / image.getWidth(), (double) height / image.getHeight()));
        // A small enough image is returned as decoded, not copied.
        if (scale >= 1.0)
            return image;
        // Rounding can reach 0 for a very thin image; max keeps each side at least 1 pixel, as
        // BufferedImage requires.
        int w = Math.max(1, (int) Math.round(image.getWidth() * scale));
        int h = Math.max(1, (int) Math.round(image.getHeight() * scale));
        BufferedImage scaled = new BufferedImage(w, h, image.getTransparency() == BufferedImage.OPAQUE ? BufferedImage.TYPE_INT_RGB : BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = scaled.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, highQuality ? RenderingHints.VALUE_INTERPOLATION_BICUBIC : RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, 0, 0, w, h, null);
        g.dispose();
        return scaled;
    }
}
