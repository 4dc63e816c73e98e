/*
 * A lazily created singleton holding one scale factor, which multiplies pixel sizes, font sizes
 * and loaded images. Integer sizes are rounded to the nearest pixel. The variants that take a
 * factor apply only part of the scaling: a factor of 0 leaves a size alone and 1 scales it fully.
 * Images are read with ImageIO, resized with bicubic interpolation into ARGB buffers, and returned
 * as they are when already at the target size.
 */
package solvazo;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * Scales sizes, fonts and images of the user interface by one factor.
 */
public class ScaleSizes {

    private static ScaleSizes instance;

    /**
     * At the default of 1.0, every method returns sizes unchanged until setScale is called.
     */
    private float scale = 1.0f;

    public static synchronized ScaleSizes getInstance() {
        if (instance == null) {
            instance = new ScaleSizes();
        }
        return instance;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public int scaleDimension(int size) {
        // Rounds to the nearest pixel. For example, scale 1.5 and size 11 give 16.5, which rounds
        // to 17.
        return Math.round(size * scale);
    }

    public float scaleFloat(float size) {
        return size * scale;
    }

    // Scales by only a part of the scale factor: factor 1 scales fully, 0 not at all
    public int scaleIntWithFactor(int size, float factor) {
        // The multiplier is moved from 1 toward the scale by the factor. For example, scale 2 and
        // factor 0.5 give 1.5, so a size of 20 becomes 30.
        return Math.round(size * (1.0f + (scale - 1.0f) * factor));
    }

    // scaleIntWithFactor for fractional sizes (stroke widths)
    public float scaleByFactor(float size, float factor) {
        return size * (1.0f + (scale - 1.0f) * factor);
    }

    public float getPrimaryFontSize() {
        // The four font sizes are fixed point sizes of 12, 11, 10 and 9 times the scale; at scale
        // 1.5 this one is 18.
        return scaleFloat(12);
    }

    public float getSecondaryFontSize() {
        return scaleFloat(11);
    }

    public float getTertiaryFontSize() {
        return scaleFloat(10);
    }

    public float getQuaternaryFontSize() {
        return scaleFloat(9);
    }

    public BufferedImage loadImage(URL url) {
        BufferedImage image = read(url);
        // Width and height are scaled and rounded separately, so the aspect ratio holds only up to
        // rounding.
        return resize(image, scaleDimension(image.getWidth()), scaleDimension(image.getHeight()));
    }

    public BufferedImage loadImageWidth(URL url, int width) {
        BufferedImage image = read(url);
        int scaledWidth = scaleDimension(width);
        // Height follows the width's ratio. For example, a 200x100 image asked for width 40 at
        // scale 1.5 becomes 60 wide and round(100*60/200) = 30 high. The max keeps very wide
        // images at least one pixel high.
        int scaledHeight = Math.max(1, Math.round((float) image.getHeight() * scaledWidth / image.getWidth()));
        return resize(image, scaledWidth, scaledHeight);
    }

    // Loads an image to the width scaled by only a part of the scale factor, keeping its aspect ratio
    public BufferedImage loadScaledImage(URL url, int width, float factor) {
        BufferedImage image = read(url);
        int scaledWidth = scaleIntWithFactor(width, factor);
        int scaledHeight = Math.max(1, Math.round((float) image.getHeight() * scaledWidth / image.getWidth()));
        return resize(image, scaledWidth, scaledHeight);
    }

    private static BufferedImage read(URL url) {
        try {
            BufferedImage image = ImageIO.read(url);
            // ImageIO.read returns null when no reader handles the data. That case becomes an
            // IOException carrying the URL, so callers get an UncheckedIOException for both
            // failures.
            if (image == null) {
                throw new IOException(url.toString());
            }
            return image;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static BufferedImage resize(BufferedImage image, int width, int height) {
        // Returns the same instance, not a copy, when no resize is needed.
        if (image.getWidth() == width && image.getHeight() == height) {
            return image;
        }
        // The result is always TYPE_INT_ARGB, whatever the source image's type.
        BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = result.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.drawImage(image, 0, 0, width, height, null);
        g.dispose();
        return result;
    }
}
