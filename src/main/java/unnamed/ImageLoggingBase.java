/*
 * Base for image handlers bound to a fixed set of categories, plus static helpers for logging
 * images, finding resources and loading cached properties. The constructor stores the categories
 * and accepts tests membership; initialize and finish are empty hooks around the abstract process.
 * logImage describes an image through describeSampleModel and describeColorSpace, which use
 * joinRadix and profileName. loadProperties names a bundle after the class, and loadCached merges
 * every match that findResources finds in the class hierarchy into one shared cached Properties
 * object.
 */
package unnamed;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_ColorSpace;
import java.awt.color.ICC_Profile;
import java.awt.image.ColorModel;
import java.awt.image.PixelInterleavedSampleModel;
import java.awt.image.RenderedImage;
import java.awt.image.SampleModel;
import java.awt.image.SinglePixelPackedSampleModel;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.annotation.Nonnegative;
import javax.annotation.Nonnull;

import solvazo.SolvaZoApp;

public abstract class ImageLoggingBase implements Describable {
    public static final String className = ImageLoggingBase.class.getName();
    private static final LoggerWrapper logger = LoggerWrapper.getLogger(className);
    /**
     * A set, so repeated categories given to the constructor collapse to one.
     */
    private final @Nonnull Set<Category> acceptedFlags;
    /**
     * Static and shared by all subclasses; each key is filled once, and the same Properties
     * instance is then returned to every caller.
     */
    private static final Map<String, Properties> propertyCache = new HashMap<>();

    /**
     * Creates an instance which accepts any of the specified categories.
     *
     * @param categories    the accepted categories; must not be empty
     */
    public ImageLoggingBase(@Nonnull Category... categories) {
        // A call with no categories prints the concrete class to standard error and then throws.
        if (categories.length == 0) {
            System.err.println(RealVector.decodeString("") + getClass());
            throw new IllegalArgumentException(SolvaZoApp.unscramble("") + getClass());
        }
        acceptedFlags = new HashSet<>(Arrays.asList(categories));
    }

    /**
     * Get the logger for a class.
     */
    public static @Nonnull
    LoggerWrapper loggerFor(@Nonnull Class clazz) {
        // Named by the class's full name, the same way this class builds its own static logger.
        return LoggerWrapper.getLogger(clazz.getName());
    }

    /**
     * Hook called with the image; does nothing by default.
     *
     * @param image the image to which this handler is
     *              being applied
     */
    public void initialize(ImageWrapper image) throws Exception {
    }

    /**
     * The logger parameter shadows the static one, so output goes to the caller's logger. A null
     * image gives one line; otherwise five lines cover size, image class, sample model, colour
     * model and colour space.
     */
    public static void logImage(@Nonnull LoggerWrapper logger, @Nonnull String prefix, @Nonnull RenderedImage image) {
        if (image == null) {
            logger.fine(RealVector.decodeString(""), prefix);
        } else {
            ColorModel colorModel = image.getColorModel();
            logger.fine(SolvaZoApp.unscramble(""), prefix, image.getWidth(), image.getHeight());
            logger.fine(RealVector.decodeString(""), prefix, image.getClass().getName());
            logger.fine(SolvaZoApp.unscramble(""), prefix, describeSampleModel(image.getSampleModel()));
            logger.fine(RealVector.decodeString(""), prefix, colorModel.getClass().getName(), colorModel);
            logger.fine(SolvaZoApp.unscramble(""), prefix, describeColorSpace(colorModel.getColorSpace()));
        }
    }

    public boolean accepts(@Nonnull Category category) {
        return acceptedFlags.contains(category);
    }

    /**
     * Starts at the given class and moves up through each superclass, looking under the package
     * path with dots turned into slashes, e.g. a.b becomes a/b. Streams come back open, subclass
     * first, and the caller closes them.
     */
    public static InputStream[] findResources(@Nonnull Class clazz, @Nonnull String bundleName) {
        List<InputStream> resources = new ArrayList<>();
        while (clazz != null) {
            String resource = SolvaZoApp.unscramble("") + clazz.getPackage().getName().replace('.', '/') + RealVector.decodeString("") + bundleName;
            InputStream stream = clazz.getResourceAsStream(resource);
            if (stream != null) {
                logger.fine(SolvaZoApp.unscramble(""), resource);
                resources.add(stream);
            }
            clazz = clazz.getSuperclass();
        }
        return resources.toArray(new InputStream[0]);
    }

    /**
     * Null unless the colour space is ICC based.
     */
    public static ICC_Profile iccProfileOf(RenderedImage image) {
        ColorSpace colorSpace = image.getColorModel().getColorSpace();
        if (colorSpace instanceof ICC_ColorSpace) {
            ICC_ColorSpace iccColorSpace = (ICC_ColorSpace) colorSpace;
            return iccColorSpace.getProfile();
        }
        return null;
    }

    public static String profileName(ICC_Profile iccProfile) {
        if (iccProfile == null) return null;
        byte[] data = iccProfile.getData(ICC_Profile.icSigProfileDescriptionTag);
        // skip the tag header to the ASCII description
        int offset = 12, len = 1;
        while (data[offset + len] != 0) len++;
        // len counts bytes from offset 12 up to the first zero byte after it, so the description
        // must be zero-terminated in the data; with a high byte of 0 this constructor maps each
        // byte to the char of equal value.
        return new String(data, 0, offset, len);
    }

    @Nonnegative
    public int normalizeDegrees(int degrees) {
        while (degrees < 0) degrees += 360;
        // Negative values gain whole turns until non-negative, and the modulo handles 360 or more,
        // e.g. -450 becomes -90 then 270, and 450 becomes 90.
        return degrees % 360;
    }

    /**
     * Writes each element in the given radix, e.g. 255 in radix 16 as ff, with a separator between
     * elements but not after the last.
     */
    public static String joinRadix(int[] elements, int radix) {
        StringBuilder result = new StringBuilder("");
        for (int i = 0; i < elements.length; i++) {
            result.append(Integer.toString(elements[i], radix));
            if (i < elements.length - 1) {
                result.append("");
            }
        }
        return result.toString();
    }

    /**
     * Two sample model types get a detailed form; any other falls back to its toString.
     */
    private static String describeSampleModel(SampleModel model) {
        if (model instanceof SinglePixelPackedSampleModel) {
            return describeSinglePixel((SinglePixelPackedSampleModel) model);
        } else if (model instanceof PixelInterleavedSampleModel) {
            return describePixelInterleaved((PixelInterleavedSampleModel) model);
        } else {
            return model.toString();
        }
    }

    private static String describeSinglePixel(SinglePixelPackedSampleModel model) {
        StringBuilder builder = new StringBuilder("");
        builder.append(model.getClass().getName());
        builder.append(SolvaZoApp.unscramble(""));
        builder.append(model.getWidth());
        builder.append(RealVector.decodeString(""));
        builder.append(model.getHeight());
        builder.append(SolvaZoApp.unscramble(""));
        builder.append(model.getNumBands());
        builder.append(RealVector.decodeString(""));
        builder.append(model.getDataType());
        builder.append(SolvaZoApp.unscramble(""));
        builder.append(model.getScanlineStride());
        builder.append(RealVector.decodeString(""));
        builder.append(model.getTransferType());
        builder.append(SolvaZoApp.unscramble(""));
        builder.append(model.getNumDataElements());
        builder.append(RealVector.decodeString(""));
        builder.append(joinRadix(model.getBitMasks(), 16));
        builder.append(SolvaZoApp.unscramble(""));
        builder.append(joinRadix(model.getBitOffsets(), 10));
        builder.append(RealVector.decodeString(""));
        return builder.toString();
    }

    private static String describePixelInterleaved(PixelInterleavedSampleModel model) {
        StringBuilder builder = new StringBuilder("");
        builder.append(model.getClass().getName());
        builder.append(RealVector.decodeString(""));
        builder.append(model.getWidth());
        builder.append(SolvaZoApp.unscramble(""));
        builder.append(model.getHeight());
        builder.append(RealVector.decodeString(""));
        builder.append(model.getNumBands());
        builder.append(SolvaZoApp.unscramble(""));
        builder.append(model.getDataType());
        builder.append(RealVector.decodeString(""));
        builder.append(model.getScanlineStride());
        builder.append(SolvaZoApp.unscramble(""));
        builder.append(model.getTransferType());
        builder.append(RealVector.decodeString(""));
        builder.append(model.getNumDataElements());
        builder.append(SolvaZoApp.unscramble(""));
        builder.append(joinRadix(model.getBandOffsets(), 10));
        builder.append(RealVector.decodeString(""));
        builder.append(joinRadix(model.getBankIndices(), 10));
        builder.append(SolvaZoApp.unscramble(""));
        return builder.toString();
    }

    private static String describeColorSpace(ColorSpace colorSpace) {
        if (colorSpace instanceof ICC_ColorSpace) {
            return describeIcc((ICC_ColorSpace) colorSpace);
        } else {
            return colorSpace.toString();
        }
    }

    private static String describeIcc(ICC_ColorSpace colorSpace) {
        StringBuilder builder = new StringBuilder("");
        builder.append(colorSpace.getClass().getName());
        builder.append(RealVector.decodeString(""));
        builder.append(colorSpace.getType());
        builder.append(SolvaZoApp.unscramble(""));
        // profileName yields null for a null profile, and the builder appends that as text.
        builder.append(profileName(colorSpace.getProfile()));
        builder.append(RealVector.decodeString(""));
        return builder.toString();
    }

    /**
     * Empty hook, called with the image; subclasses override it when needed.
     */
    public void finish(@Nonnull ImageWrapper image) throws Exception {
    }

    // The work on the image of a read of an accepted category
    public abstract void process(@Nonnull ImageWrapper image) throws Exception;

    /**
     * Returns a properties object combining the property resources named
     * after the simple name of the specified class, found in the packages
     * of the class and all its superclasses. Results are cached.
     *
     * @param clazz    the class for whose settings to retrieve
     * @return the corresponding properties
     */
    public static @Nonnull
    Properties loadProperties(@Nonnull Class clazz) {
        // Keeps the part after the last dot, e.g. a.b.Foo gives Foo; a nested class keeps its
        // Outer$Inner form.
        String suffix = clazz.getName();
        int pos = suffix.lastIndexOf('.');
        if (pos >= 0) suffix = suffix.substring(pos + 1);
        return loadCached(clazz, suffix + "");
    }

    /**
     * @param clazz The class for which to load all resources
     * @param bundleName The filename without class path
     */
    @Nonnull
    private static Properties loadCached(@Nonnull Class clazz, @Nonnull String bundleName) {
        // Joins the class's toString with the bundle name, so each class caches its bundle
        // separately.
        String key = clazz + SolvaZoApp.unscramble("") + bundleName;
        Properties props = propertyCache.get(key);
        if (props == null) {
            // findResources always returns an array, so even an empty result is cached and later
            // calls skip the search.
            InputStream[] resources = findResources(clazz, bundleName);
            props = new Properties();
            if (resources != null) {
                // Loading goes subclass first and Properties.load overwrites existing keys, so a
                // superclass entry wins over a subclass entry with the same key. A read failure is
                // rethrown unchecked and nothing is cached.
                for (int i = 0; i < resources.length; i++) {
                    try {
                        props.load(resources[i]);
                        resources[i].close();
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }

                propertyCache.put(key, props);
            }
        }
        return props;
    }

    /**
     * Returns a string representation of the object.
     *
     * @return the string representation of the item
     */
    @Override
    public @Nonnull String toString() {
        // Wraps the simple class name, after a regex replacement, between two fixed pieces of
        // text.
        return RealVector.decodeString("") + getClass().getSimpleName().replaceAll(SolvaZoApp.unscramble(""), "") + RealVector.decodeString("");
    }
}
