package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.imageio.ImageIO;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

/**
 * Base image-reader provider that probes input and applies optional post-processing filters. A
 * static map, shared by every subclass, holds one filter per concrete provider class. convertImage
 * and processMetadata look up the filter for this.getClass() and apply it only when the read
 * parameters' ImageReaderBase2 settings are enabled. canDecodeInput turns the input into an
 * ImageInputStream, hands it to the subclass's canDecode through a marked wrapper, and rewinds it
 * afterwards.
 */
public abstract class ReaderSpiBase extends ImageReaderSpi {
    private static Map<Class<?>, ImageFilter2> handlers = new HashMap();
    private static final String className = ReaderSpiBase.class.getName();
    private static final LoggerWrapper LOGGER = LoggerWrapper.getLogger(className);

    public static void register(Class<?> spiClass, ImageFilter2 filter) {
        // Registering a second filter for the same provider class replaces the first.
        handlers.put(spiClass, filter);
    }

    public @Nonnull BufferedImage convertImage(@Nonnull BufferedImage image, @Nonnull BaseMetadata metadata, @Nonnull ReadParamWrapper param) {
        LOGGER.fine(SampleReader.decodeString(""), (Object)image, metadata.getClass(), param);
        ImageReaderBase2 settings = param.getAs(ImageReaderBase2.class);
        // With settings disabled or no filter registered, the image is returned unchanged.
        ImageFilter2 filter = !settings.isEnabled() ? null : handlers.get(this.getClass());
        LOGGER.finer(Labels.decode(""), settings, filter);
        if (filter != null) {
            image = filter.filter(image, metadata, param);
        }
        return image;
    }

    public ReaderSpiBase(String[] names, String[] suffixes, String[] mimeTypes, Class readerClass, Class[] inputTypes, String[] writerSpiNames, boolean supportsStandardStreamMetadataFormat, String nativeStreamMetadataFormatName, String nativeStreamMetadataFormatClassName, String[] extraStreamMetadataFormatNames, String[] extraStreamMetadataFormatClassNames, boolean supportsStandardImageMetadataFormat, String nativeImageMetadataFormatName, String nativeImageMetadataFormatClassName, String[] extraImageMetadataFormatNames, String[] extraImageMetadataFormatClassNames) {
        super(SampleReader.decodeString(""), FormatInfo.VERSION, names, suffixes, mimeTypes, readerClass.getName(), inputTypes, writerSpiNames, supportsStandardStreamMetadataFormat, nativeStreamMetadataFormatName, nativeStreamMetadataFormatClassName, extraStreamMetadataFormatNames, extraStreamMetadataFormatClassNames, supportsStandardImageMetadataFormat, nativeImageMetadataFormatName, nativeImageMetadataFormatClassName, extraImageMetadataFormatNames, extraImageMetadataFormatClassNames);
    }

    /**
     * Implementations may read as far as they need, because the caller rewinds the stream
     * afterwards; any exception they throw counts as a negative answer.
     */
    public abstract boolean canDecode(ImageReaderStream stream) throws IOException;

    private boolean canDecodeStream(ImageInputStream input) throws IOException {
        boolean result;
        ImageReaderStream stream;
        // The labeled block lets a successful probe skip the fallback, while an exception from
        // canDecode falls through to result = false.
        check: {
            stream = new ImageStreamAdapter(input);
            stream.prepare();

            try {
                stream.mark();
                result = this.canDecode(stream);
                break check;
            } catch (Exception e) {
            } finally {
                // Runs after success and failure alike, seeking to offset 0 and resetting, so the
                // stream is back at its start for the reader that decodes it.
                stream.seek(0L);
                stream.reset();
            }

            result = false;
        }

        return result;
    }

    @Override
    public boolean canDecodeInput(Object source) throws IOException {
        if (source instanceof ImageInputStream) {
            // A stream supplied by the caller is probed but not closed here.
            return this.canDecodeStream((ImageInputStream)source);
        } else {
            ImageInputStream input = null;

            boolean result;
            try {
                input = ImageIO.createImageInputStream(source);
                // ImageIO returns null when no stream provider accepts the input type, and that is
                // reported as not decodable.
                if (input == null) {
                    result = false;
                    return result;
                }

                result = this.canDecodeStream(input);
            } finally {
                // A stream created here is closed whether the probe returned or threw.
                if (input != null) {
                    input.close();
                }

            }

            return result;
        }
    }

    public void processMetadata(@Nonnull BaseMetadata metadata, @Nonnull ReadParamWrapper param) {
        LOGGER.fine(Labels.decode(""), (Object)metadata.getClass(), param);
        ImageReaderBase2 settings = param.getAs(ImageReaderBase2.class);
        ImageFilter2 filter = !settings.isEnabled() ? null : handlers.get(this.getClass());
        LOGGER.finer(SampleReader.decodeString(""), settings, filter);
        if (filter != null) {
            filter.process(metadata, param);
        }

    }

    public ReaderSpiBase(String formatName, String suffix, String mimeType, Class readerClass) {
        // One suffix becomes lower- and upper-case variants, so "png" gives {"png", "PNG"}.
        this(formatName, new String[]{suffix.toLowerCase(), suffix.toUpperCase()}, mimeType, readerClass);
    }

    public ReaderSpiBase(String formatName, String[] suffixes, String mimeType, Class readerClass) {
        // Format names get the same two case variants. Input is limited to ImageInputStream, and
        // no writer providers or metadata formats are declared.
        this(new String[]{formatName.toLowerCase(), formatName.toUpperCase()}, suffixes, new String[]{mimeType}, readerClass, new Class[]{ImageInputStream.class}, (String[])null, false, (String)null, (String)null, (String[])null, (String[])null, false, (String)null, (String)null, (String[])null, (String[])null);
    }
}
