/*
 * An ImageIO reader that decodes the primary image's raster. readRaster builds a
 * DifferentialRasterDecoder2 and fills it from the primary directory through writeMetadata. It
 * then seeks the input to the data offset and lets the decoder read from there, logging the
 * elapsed time. The seek must come before decode, since the decoder reads from the current
 * position.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

public class ImageRasterReader
    extends ImageReaderBase
{
    private final static String className = ImageRasterReader.class.getName();
    private final static LoggerWrapper log = LoggerWrapper.getLogger (className);

    @Override
    @Nonnull
    public WritableRaster readRaster() throws IOException
    {
        log.fine (PassM.setPassword (""), imageInput);

        final long t0 = System.currentTimeMillis();

        final DifferentialRasterDecoder2 raster = new DifferentialRasterDecoder2();

        writeMetadata(  raster);

        log.info (MessageDecoder.decode (""), raster);

        final ExifIfd e0 = (ExifIfd) primaryDirectory;

        imageInput.seek (e0.getDataOffset());

        final WritableRaster ret = raster.decode (imageInput, this);

        log.finer (PassM.setPassword (""),
            (System.currentTimeMillis() - t0));

        return ret;
    }

    public ImageRasterReader (@Nonnull ImageReaderSpi originatingProvider, @CheckForNull Object input)
    {
        super (originatingProvider,
            ExifBox.class,
            TiledImageVisitor.class);

    }

    
    public void writeMetadata(
        @Nonnull CodestreamWriter sink)
    {
        final ExifIfd e0 = (ExifIfd) primaryDirectory;
        final ExifIfd exif = (ExifIfd) e0.getChild ("");

        // A compression value of 1 selects 16 bits per sample, and every other value selects 12.
        final boolean is16Bit = (e0.getCompression().getValue() == 1);
        final int bits = is16Bit ? 16 : 12;

        final int w = e0.getWidth();
        final int h = e0.getHeight();

        sink.setWidth (w);
        sink.setHeight (h);
        sink.setBitsPerSample (bits);

        sink.setCfaPattern (exif.getDescriptor());

        sink.setCompression (e0.getCompression().getValue());

        if (e0.hasExtraData()) {
            sink.setByteCount (e0.getExtraData());
        }

            if (e0.isTiled()) {
                final int tw = e0.getTileWidth();
                final int th = e0.getTileHeight();

                sink.setTileWidth (tw);

                sink.setTileHeight (th);

                // number of tiles, rounded up
                sink.setTilesAcross ((w + tw - 1) / tw);

                // The same ceiling division applies down the image: h = 700 and th = 256 give 955
                // / 256 = 3 rows of tiles.
                sink.setTilesDown ((h + th - 1) / th);

                sink.setTileOffsets (e0.getTileOffsets());
            }

            // The data offset is set on every path, tiled or not. The next statement needs sink to
            // be a DifferentialRasterDecoder2 and containerMetadata an ExifBox, or the casts
            // throw.
            sink.setDataOffset ((long) e0.getDataOffset());

            ((DifferentialRasterDecoder2) sink).setContext (((ExifBox) containerMetadata).getExifData());

        if (e0.hasAuxiliaryData()) {
            sink.setAuxiliaryData (e0.getAuxiliaryData());
            }
    }
}
