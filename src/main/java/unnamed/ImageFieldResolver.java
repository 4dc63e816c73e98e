/*
 * Works as an image step in two phases. finish stores on the image the clockwise angle taken from
 * the primary image's Exif field. process then turns the pixels by the stored angle into a new
 * raster. Only 90, 180 and 270 cause any work. The colour model is reused, so the turned image
 * keeps the sample layout of the source.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

import javax.annotation.Nonnull;

/**
 * Turns the image upright by the orientation the camera recorded. The orientation (clockwise degrees)
 * is set on the image before any step processes it, so that the size steps can turn their crop with it.
 */
public class ImageFieldResolver extends ImageLoggingBase {
    public ImageFieldResolver() {
        super(Category.DEFAULT);
    }

    @Override
    public void finish(@Nonnull ImageWrapper image) {
        image.setOrientation(getSortOrder(image));
    }

    /** The orientation in clockwise degrees, from the Exif orientation of the primary image. */
    public int getSortOrder(@Nonnull ImageWrapper image) {
        final ExifIfd ifd = ((ImageMetadataTree) image.getMetadata()).getPrimaryImage();
        // Without the field the image is taken as upright.
        if (!ifd.hasColorSpaceIndex()) {
            return 0;
        }
        // Exif values 3, 6 and 8 are the plain rotations; mirrored orientations and all other
        // values count as 0.
        switch (ifd.getColorSpaceIndex().getValue()) {
        case 3:
            return 180;
        case 6:
            return 90;
        case 8:
            return 270;
        default:
            return 0;
        }
    }

    @Override
    public void process(@Nonnull ImageWrapper image) {
        final int degrees = normalizeDegrees(image.getOrientation());
        if (degrees % 90 != 0 || degrees == 0) {
            return;
        }
        final BufferedImage source = image.getImage();
        final WritableRaster in = source.getRaster();
        final int w = in.getWidth();
        final int h = in.getHeight();
        final boolean quarter = degrees != 180;
        // Quarter turns swap width and height: a 6000x4000 raster becomes 4000x6000.
        final WritableRaster out = in.createCompatibleWritableRaster(quarter ? h : w, quarter ? w : h);
        final int[] pixel = new int[in.getNumBands()];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                in.getPixel(x, y, pixel);
                if (degrees == 90) {
                    // Clockwise: in a 3x2 image, pixel (0,0) goes to (1,0), the top-right of the
                    // 2x3 output.
                    out.setPixel(h - 1 - y, x, pixel);
                } else if (degrees == 180) {
                    out.setPixel(w - 1 - x, h - 1 - y, pixel);
                } else {
                    // 270 degrees: pixel (0,0) of a 3x2 image goes to (0,2), the bottom-left of
                    // the output.
                    out.setPixel(y, w - 1 - x, pixel);
                }
            }
        }
        image.setImage(new BufferedImage(source.getColorModel(), out, source.isAlphaPremultiplied(), null));
    }
}
