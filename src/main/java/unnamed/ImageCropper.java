/*
 * Runs as an image step. It compares the decoded image with the size recorded in the metadata, and
 * when the image is larger in either dimension it replaces it with a copy cut to the smaller of
 * each pair of sizes. An image no larger than the recorded size is left as it is, so the step can
 * run on every image.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;

import javax.annotation.Nonnull;

/**
 * Crops the raw image to the size its image directory gives, where the decoder handed back more (whole rows or
 * tiles beyond the image's width or height). The samples are copied into a raster of their own, as the demosaic
 * works on the raster's data from its start.
 */
public class ImageCropper extends ImageLoggingBase {
    private static final LoggerWrapper LOG = loggerFor(ImageCropper.class);

    public ImageCropper() {
        super(Category.DEFAULT);
    }

    @Override
    public void process(@Nonnull ImageWrapper image) {
        final Dimension size = ((ImageMetadataTree) image.getMetadata()).getImageSize();
        final BufferedImage source = image.getImage();
        final int width = Math.min(size.width, source.getWidth());
        final int height = Math.min(size.height, source.getHeight());
        if (width == source.getWidth() && height == source.getHeight()) {
            return;
        }
        LOG.finer("%s %s", this, size);
        final WritableRaster raster = source.getRaster().createCompatibleWritableRaster(width, height);
        // setRect fills only the area the two rasters share. Example: a 4032x3024 source copied
        // into a 4000x3000 raster keeps columns 0 to 3999 and rows 0 to 2999.
        raster.setRect(source.getRaster());
        // The colour model and the premultiplied-alpha flag are reused, and no properties are
        // carried over.
        image.setImage(new BufferedImage(source.getColorModel(), raster, source.isAlphaPremultiplied(), null));
    }
}
