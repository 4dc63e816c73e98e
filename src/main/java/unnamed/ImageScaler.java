/*
 * Makes the pixels of a loaded image square. It picks a directory with both resolutions, swaps
 * them for a quarter turn, and stretches the image along the lower-resolution axis by bilinear
 * resampling, replacing the wrapper's image. Nothing changes when neither directory has both
 * resolutions, when either one is not positive, or when they are equal. The new image keeps the
 * source's colour model and alpha setting.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

import javax.annotation.Nonnull;

/**
 * Scales the image so that its pixels are square, where the raw image's directory gives different horizontal
 * and vertical resolutions: the axis of the lower resolution is stretched. The resolutions are those of the
 * unrotated image, so a quarter turn swaps them.
 */
public class ImageScaler extends ImageLoggingBase {
    private static final LoggerWrapper LOG = loggerFor(ImageScaler.class);

    public ImageScaler() {
        super(Category.DEFAULT);
    }

    @Override
    public void process(@Nonnull ImageWrapper image) {
        final ImageMetadataTree metadata = (ImageMetadataTree) image.getMetadata();
        ExifIfd ifd = metadata.getLargestImage();
        // Falls back to the primary image's directory when the largest one lacks either value.
        if (!ifd.hasXResolution() || !ifd.hasYResolution()) {
            ifd = metadata.getPrimaryImage();
            if (!ifd.hasXResolution() || !ifd.hasYResolution()) {
                return;
            }
        }
        double xRes = ifd.getXResolution().doubleValue();
        double yRes = ifd.getYResolution().doubleValue();
        if (xRes <= 0 || yRes <= 0 || xRes == yRes) {
            return;
        }
        // The axes are swapped when the normalized orientation is not a multiple of 180 degrees.
        if (normalizeDegrees(image.getOrientation()) % 180 != 0) {
            final double swap = xRes;
            xRes = yRes;
            yRes = swap;
        }
        // For example, xRes 300 and yRes 150 give scaleX 1 and scaleY 2, so a 4000x3000 raster
        // becomes 4000x6000; with a quarter turn the swap gives 8000x3000.
        final double max = Math.max(xRes, yRes);
        final double scaleX = max / xRes;
        final double scaleY = max / yRes;
        final BufferedImage source = image.getImage();
        final Raster in = source.getRaster();
        final int w = in.getWidth();
        final int h = in.getHeight();
        final int bands = in.getNumBands();
        final int width = (int) Math.round(w * scaleX);
        final int height = (int) Math.round(h * scaleY);
        LOG.finer("%s %s %s", this, scaleX, scaleY);
        // bilinear: each sample from the four source samples around its centre
        final WritableRaster raster = in.createCompatibleWritableRaster(width, height);
        // These buffers are reused for every output row: row0 and row1 hold the two source rows
        // around sy, and line holds the output row.
        final int[] row0 = new int[w * bands];
        final int[] row1 = new int[w * bands];
        final int[] line = new int[width * bands];
        for (int y = 0; y < height; y++) {
            // Maps the centre of the output row back to source coordinates, clamped to the raster.
            // With scaleY 2, y=3 gives 1.25, so rows 1 and 2 are mixed 3:1; y=0 gives -0.25,
            // clamped to 0.
            final double sy = Math.max(0, Math.min(h - 1, (y + 0.5) / scaleY - 0.5));
            final int y0 = (int) sy;
            final double fy = sy - y0;
            in.getPixels(0, y0, w, 1, row0);
            // The next row is clamped, so the last source row pairs with itself.
            in.getPixels(0, Math.min(y0 + 1, h - 1), w, 1, row1);
            for (int x = 0; x < width; x++) {
                final double sx = Math.max(0, Math.min(w - 1, (x + 0.5) / scaleX - 0.5));
                final int x0 = (int) sx;
                final int x1 = Math.min(x0 + 1, w - 1);
                final double fx = sx - x0;
                for (int b = 0; b < bands; b++) {
                    final double top = row0[x0 * bands + b] * (1 - fx) + row0[x1 * bands + b] * fx;
                    final double bottom = row1[x0 * bands + b] * (1 - fx) + row1[x1 * bands + b] * fx;
                    // Each result is a weighted mean of four source samples, so it stays within
                    // the source sample range.
                    line[x * bands + b] = (int) Math.round(top * (1 - fy) + bottom * fy);
                }
            }
            raster.setPixels(0, y, width, 1, line);
        }
        image.setImage(new BufferedImage(source.getColorModel(), raster, source.isAlphaPremultiplied(), null));
    }
}
