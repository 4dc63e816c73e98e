package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

/**
 * A superclass for decoding image data.
 */
public abstract class AbstractImageReader2 implements ColorLimits {
    /** The core reading context. */
    public final RasterFiller context;

    /**
     * Creates a core image decoder.
     *
     * @param context the reading context
     */
    public AbstractImageReader2(final RasterFiller context) {
        super();
        this.context = context;
    }

    /** Resets the reading context. */
    public void dispose() {
        context.reset();
    }

    /**
     * Reads the raw input stream containing the image bytes and populate the
     * output image raster.
     *
     * @param stream The raw input stream containing the image bytes
     * @param buffer The raster to be populated (decoded)
     * @param colorModel The initial color settings of the image
     * @param scanner The description of the flags to be set
     * @throws DecodeException2 if the image cannot be read
     * @throws IOException if the image cannot be read
     */
    public abstract void read(final InputStream stream,
                              final BufferedImage buffer,
                              final PixelContext colorModel,
                              final AbstractMetadataCodec scanner)
            throws DecodeException2, MetadataException2, IOException;
}
