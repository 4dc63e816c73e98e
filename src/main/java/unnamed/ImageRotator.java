/*
 * Crops images by per-model insets and offers quarter-turn geometry for sizes, insets and
 * rectangles. The constructor loads a properties resource named after the concrete class. Each
 * entry is keyed by the model string read from the image's primary directory and holds a width and
 * height followed by four crop values. process first crops the image when the model's insets are
 * nonzero, then looks up the model's dimension and passes the image to logImage, which only logs
 * it. The static rotate helpers accept only 0, 90, 180 and 270.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class ImageRotator extends ImageLoggingBase {

    /**
     * Filled once by the constructor and read by getInsets and getDimension.
     */
    private final Properties properties = new Properties();

    public static final Fraction2 UNIT_DIMENSION = new Fraction2(1, 1);

    public static final Insets ZERO_INSETS = new Insets(0, 0, 0, 0);

    public static final Fraction2[] DEFAULT_SIZES = new Fraction2[]{UNIT_DIMENSION, UNIT_DIMENSION};

    private static final LoggerWrapper LOG = loggerFor(ImageRotator.class);


    public ImageRotator() {
        super(Category.DEFAULT, Category.SINGLE_IMAGE);
        try {
            // The resource path is a fixed prefix plus the class name with dots turned into
            // slashes, so each subclass reads its own file; when none exists the properties stay
            // empty and every lookup returns null.
            String propName = RealVector.decodeString("") + getClass().getName().replace('.', '/') + "";
            InputStream in = getClass().getResourceAsStream(propName);
            if (in != null) {
                properties.load(in);
                in.close();
            }
        }
        catch (IOException e) {
            // A failed load is rethrown unchecked, so construction fails.
            throw new RuntimeException(e);
        }
    }

    @Nonnull
    public Dimension getImageDimension(final @Nonnull ImageWrapper wrapper) {
        LOG.fine(RealVector.decodeString(""), wrapper);
        final ImageMetadataTree root = (ImageMetadataTree)wrapper.getMetadata();
        final ExifIfd exif = root.getPrimaryImage();
        // Casts the metadata to ImageMetadataTree; the result is null when the model has no entry.
        return getDimension(exif.getModel());
    }

    @Nonnull
    public BufferedImage logImage(final @Nonnull BufferedImage image, final @Nonnull Dimension size) {
        // size only feeds the warning text; the image is logged twice and returned unchanged.
        LOG.warning(RealVector.decodeString("") + size + ImageInfoPrinter.decode(""));
        logImage(LOG, RealVector.decodeString(""), image);
        logImage(LOG, ImageInfoPrinter.decode(""), image);
        return image;
    }

    @Override
    public void initialize(final @Nonnull ImageWrapper source) {
        LOG.fine(ImageInfoPrinter.decode(""), source);
        final BaseMetadata metadata = source.getMetadata();
        // The looked-up size, possibly null, is stored as the image size.
        metadata.setImageSize(getImageDimension(source));
    }

    @Nonnull
    public BufferedImage cropImage(final @Nonnull BufferedImage image,
            final @Nonnull Insets crop) {
        LOG.finer(RealVector.decodeString(""), crop);
        logImage(LOG, ImageInfoPrinter.decode(""), image);
        // getSubimage shares pixel data with the source; e.g. a 4000x3000 image with left 10,
        // right 20, top 5 and bottom 15 yields a 3970x2980 view at (10,5).
        final BufferedImage newImage = image.getSubimage(crop.left, crop.top, image.getWidth()
                - crop.left - crop.right, image.getHeight() - crop.top - crop.bottom);
        logImage(LOG, RealVector.decodeString(""), newImage);
        return newImage;
    }

    @Nonnull
    public Insets getInsets(final @Nonnull String uniqueId) {
        final String idTrim = uniqueId.trim();
        LOG.fine(ImageInfoPrinter.decode(""), idTrim);
        final String value = properties.getProperty(idTrim);
        Insets insets = null;
        if (value != null) {
            final StringTokenizer stok = new StringTokenizer(value, RealVector.decodeString(""));
            // The first two tokens are the width and height that getDimension reads from the same
            // entry, so they are skipped here.
            stok.nextToken();
            stok.nextToken();
            final int left = Integer.parseInt(stok.nextToken());
            final int right = Integer.parseInt(stok.nextToken());
            final int top = Integer.parseInt(stok.nextToken());
            final int bottom = Integer.parseInt(stok.nextToken());
            // Insets takes top, left, bottom, right, so tokens w, h, 10, 20, 5, 15 become left 10,
            // right 20, top 5, bottom 15; fewer than six tokens throws NoSuchElementException.
            insets = new Insets(top, left, bottom, right);
        }
        LOG.finer(ImageInfoPrinter.decode(""), insets);
        return insets;
    }

    @Nonnull
    public Dimension getDimension(final @Nonnull String uniqueId) {
        final String idTrim = uniqueId.trim();
        LOG.fine(RealVector.decodeString(""), idTrim);
        final String value = properties.getProperty(idTrim);
        Dimension dimension = null;
        if (value != null) {
            final StringTokenizer stok = new StringTokenizer(value, ImageInfoPrinter.decode(""));
            final int imageWidth = Integer.parseInt(stok.nextToken());
            final int imageHeight = Integer.parseInt(stok.nextToken());
            dimension = new Dimension(imageWidth, imageHeight);
        }
        LOG.finer(RealVector.decodeString(""), dimension);
        return dimension;
    }

    @Nonnull
    public Insets getCropInsets(final @Nonnull ImageWrapper image) {
        LOG.fine(ImageInfoPrinter.decode(""), image);
        final ImageMetadataTree root = (ImageMetadataTree)image.getMetadata();
        final ExifIfd exif = root.getPrimaryImage();
        Insets insets = getInsets(exif.getModel());
        if (insets == null) {
            // Missing entries become zero insets, so callers such as process never see null.
            insets = new Insets(0, 0, 0, 0);
        }
        return insets;
    }

    @CheckForNull
    public static Dimension rotateDimension(final @Nullable Dimension dim,
            final @Nonnegative int rotation) {
        LOG.finer(ImageInfoPrinter.decode(""), dim, rotation);
        Dimension rot = null;
        // A null dim returns null without checking rotation, so a bad angle only throws when a
        // size is given.
        if (dim != null) {
            switch (rotation) {
                case 0:
                case 180:
                    rot = new Dimension(dim);
                    break;
                case 90:
                case 270:
                    rot = new Dimension(dim.height, dim.width);
                    break;
                default:
                    throw new IllegalArgumentException(RealVector.decodeString("") + rotation);
            }
        }
        LOG.finest(ImageInfoPrinter.decode(""), rot);
        return rot;
    }

    @Nonnull
    public static Insets rotateInsets(final @Nonnull Insets insets,
            final @Nonnegative int rotation) {
        LOG.finer(RealVector.decodeString(""), insets, rotation);
        final Insets rot = new Insets(0, 0, 0, 0);
        switch (rotation) {
            case 0:
                rot.left = insets.left;
                rot.top = insets.top;
                rot.right = insets.right;
                rot.bottom = insets.bottom;
                break;
            case 90:
                // A quarter turn moves each side one place: insets top 1, left 2, bottom 3, right
                // 4 become left 1, top 4, right 3, bottom 2; 270 is the reverse mapping and 180
                // swaps opposite sides.
                rot.left = insets.top;
                rot.top = insets.right;
                rot.right = insets.bottom;
                rot.bottom = insets.left;
                break;
            case 180:
                rot.left = insets.right;
                rot.top = insets.bottom;
                rot.right = insets.left;
                rot.bottom = insets.top;
                break;
            case 270:
                rot.left = insets.bottom;
                rot.top = insets.left;
                rot.right = insets.top;
                rot.bottom = insets.right;
                break;
            default:
                throw new IllegalArgumentException(ImageInfoPrinter.decode("") + rotation);
        }
        LOG.finest(RealVector.decodeString(""), rot);
        return rot;
    }

    @Nonnull
    public static Rectangle rotateRectangle(final @Nonnull Rectangle rect,
            final @Nonnull Dimension imgSize, final @Nonnegative int rotation) {
        LOG.finest(ImageInfoPrinter.decode(""), rect, imgSize, rotation);
        final Rectangle rot = new Rectangle(0, 0, 0, 0);
        switch (rotation) {
            case 0:
                rot.x = rect.x;
                rot.y = rect.y;
                rot.width = rect.width;
                rot.height = rect.height;
                break;
            case 90:
                // imgSize is the size before rotation: for a 100x50 image, rect (10,5,20,10) maps
                // to (5,70,10,20) at 90 and (35,10,10,20) at 270, each inside the turned 50x100
                // image.
                rot.x = rect.y;
                rot.y = imgSize.width - rect.x - rect.width;
                rot.width = rect.height;
                rot.height = rect.width;
                break;
            case 180:
                rot.x = imgSize.width - rect.x - rect.width;
                rot.y = imgSize.height - rect.y - rect.height;
                rot.width = rect.width;
                rot.height = rect.height;
                break;
            case 270:
                rot.x = imgSize.height - rect.y - rect.height;
                rot.y = rect.x;
                rot.width = rect.height;
                rot.height = rect.width;
                break;
            default:
                throw new IllegalArgumentException(RealVector.decodeString("") + rotation);
        }
        LOG.finest(ImageInfoPrinter.decode(""), rot);
        return rot;
    }

    public void process(final @Nonnull ImageWrapper source) throws Exception {
        LOG.fine(RealVector.decodeString(""), source);
        final Insets edges = getCropInsets(source);
        // getCropInsets never returns null, so the null test always passes; comparing with
        // ZERO_INSETS skips cropping when all four sides are zero.
        if ((edges != null) && !edges.equals(ZERO_INSETS)) {
            LOG.finer(ImageInfoPrinter.decode(""), edges);
            final BufferedImage cropped = cropImage(source.getImage(), edges);
            source.setImage(cropped);
        }
        // The dimension comes from metadata, not from the cropped image, and a missing entry skips
        // the logImage step.
        final Dimension dimension = getImageDimension(source);
        if (dimension != null) {
            LOG.finer(RealVector.decodeString(""), dimension);
            final BufferedImage rotated = logImage(source.getImage(), dimension);
            source.setImage(rotated);
        }
    }
}
