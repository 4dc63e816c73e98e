/*
 * Image reader that reads a metadata directory from the input and decodes raster data with a
 * RawBayerDecoder. readImageData runs the IfdWriter over the input, then rebases and seeks the
 * stream from the values it reports. It then reads an ExifIfd of the computed length. readRaster
 * builds a decoder, configures it from the header held by the same IfdWriter, and times the
 * decode. Both paths share the one ifdWriter created in the constructor.
 */
package unnamed;


import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.spi.ImageReaderSpi;

public class RasterImageReader5 extends ImageReaderBase {
    private static final String className = RasterImageReader5.class.getName();
    private static final LoggerWrapper log = LoggerWrapper.getLogger(className);


    /**
     * Constructs a new {@code RasterImageReader5}.
     * This constructor will pass the provided provider on to the superclass,
     * using {@code ImageDataDirectory.class} and
     * {@code ExifImageDirectory.class} for metadata class arguments.
     *
     * @param pOriginatingProvider originating provider
     * @param input     not used
     */
    public RasterImageReader5(final @Nonnull ImageReaderSpi pOriginatingProvider, final @CheckForNull Object input) {
        super(pOriginatingProvider, ImageDataDirectory.class, ExifImageDirectory.class);

        // ifdWriter is not declared here, so it is inherited. It is created once per reader
        // instance and reused by every read.
        ifdWriter = new IfdWriter();
    }


    /**
     * {@inheritDoc}
     */
    @Override
    @Nonnull
    public MetadataDirectory readImageData() throws IOException {
        log.fine(ReflectUtil.I(""), imageInput);

        // Order matters here. The base offset and seek position both come from ifdWriter after it
        // has processed the input, and readLength runs with the stream already at that offset.
        ifdWriter.write(imageInput);
        imageInput.setBaseOffset(ifdWriter.getSize());
        imageInput.seek(ifdWriter.getOffset());

        long size = readLength(imageInput, ifdWriter);
        ExifIfd ifd = new ExifIfd();
        ifd.read(imageInput, size);
        return ifd;
    }

    /**
     * Configures the given writer with the values of the header held by the
     * IFD writer.
     *
     * @param pCodestreamWriter the writer to configure
     */
    public void configureWriter(@Nonnull final CodestreamWriter pCodestreamWriter) {
        final HeaderReader2 header = ((IfdWriter) ifdWriter).getWriter();
        FontTableInfo directory = header.getSubBlock();

        // The isItalic value is used as the interleaved flag; when it is false, the height given
        // to the decoder is win halved.
        boolean interleaved = directory.isItalic();

        pCodestreamWriter.setWidth(directory.getCombinedSize());
        pCodestreamWriter.setSpan(directory.getSpan());

        int hin = directory.getFamily();
        int win = directory.getHeight();
        int wout = directory.getWidth();
        int hout = directory.getScale();

        // Each offset is half the difference between two sizes. hin 2000 and wout 1900 give dy 50,
        // and integer division drops an odd remainder, so 2001 and 1900 also give 50.
        int dy = (hin - wout) / 2;
        int dx = (hout - win) / 2;

        ((RawBayerDecoder) pCodestreamWriter).setRowWidth(hout);
        ((RawBayerDecoder) pCodestreamWriter).setColumnCount(hin);
        ((RawBayerDecoder) pCodestreamWriter).setInterleaved(interleaved);
        ((RawBayerDecoder) pCodestreamWriter).
                setHeight(win / (interleaved ? 1 : 2));
        ((RawBayerDecoder) pCodestreamWriter).setStartRow(dy);
        ((RawBayerDecoder) pCodestreamWriter).setRowStride(dx);

        // Sample depth is fixed at 12 bits whatever the header holds.
        pCodestreamWriter.setBitsPerSample(12);

        ((ExifImageDirectory) metadataTree).reset();

        // The data offset comes from the header length and the byte count from its flags value.
        pCodestreamWriter.setDataOffset((long) header.getLength());
        pCodestreamWriter.setByteCount(header.getFlags());
        // Every decoder gets the same fixed 2x2 CFA pattern and compression 0.
        pCodestreamWriter.setCfaPattern(new byte[]{0, 1, 1, 2});
        pCodestreamWriter.setCompression(0);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Nonnull
    public WritableRaster readRaster() throws IOException {
        log.fine(ServiceRegistry.I_3(""), imageInput);

        // Wall-clock milliseconds cover configuration and decoding and are logged at finer level.
        long start = System.currentTimeMillis();

        RawBayerDecoder reader = new RawBayerDecoder();

        configureWriter(reader);

        log.finest(ReflectUtil.I(""), reader);

        // This reader is passed along with the input stream to the decoder.
        WritableRaster raster = reader.decode(imageInput, this);

        log.finer(ServiceRegistry.I_3(""), System.currentTimeMillis() - start);

        return raster;
    }
}
