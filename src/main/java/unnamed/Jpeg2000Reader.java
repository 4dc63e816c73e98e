/*
 * Reads a raster in three steps. It copies image-directory fields into a decoder, points the
 * decoder at the container's content and pixel offset, then decodes from the wrapped input stream.
 * readRaster drives these steps, and writeHeader must run before decode. primaryDirectory and
 * containerMetadata must already hold an ExifIfd and a ChunkedImageReader, or the casts fail. The
 * elapsed decode time is logged at finer level.
 */
package unnamed;

import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

/**
 * An {@code ImageReader} that reads JPEG 2000 images into
 * {@code WritableRaster}s.
 */
public class Jpeg2000Reader extends ImageReaderBase {

    private static final LoggerWrapper logger = LoggerWrapper.getLogger(Jpeg2000Reader.class.getName());

    /**
     * The second argument is not used.
     */
    public Jpeg2000Reader(ImageReaderSpi imageReaderSpi, Object o) {
        super(imageReaderSpi, ChunkedImageReader.class, RasterMetadata.class);
    }

    @Override
    public Object wrapInput(Object input) {
        // Any input that is not an ImageInputStream makes this cast throw ClassCastException.
        ImageInputStream in = (ImageInputStream) input;
        return new BufferedImageInputStream(in);
    }
    public void writeHeader(CodestreamWriter decoder) {
        ExifIfd info = (ExifIfd) primaryDirectory;
        // Only the first bits-per-sample entry sets the decoder's sample size.
        int sizein = info.getBitsPerSample()[0];
        int widthComp = info.getWidth();
        int heightComp = info.getHeight();
        decoder.setWidth(widthComp);
        decoder.setHeight(heightComp);

        decoder.setBitsPerSample(sizein);
        decoder.setCfaPattern(new byte[]{0, 1, 1, 2});

        decoder.setCompression(info.getCompression().getValue());
        if(info.hasExtraData())decoder.setByteCount(info.getExtraData());

        if(info.isTiled()){
            int tileWidth = info.getTileWidth();
            int tileHeight = info.getTileHeight();
            decoder.setTileWidth(tileWidth);
            decoder.setTileHeight(tileHeight);
            // Tile counts round up so that partial edge tiles are counted: width 1000 with
            // 256-wide tiles gives (1000+255)/256 = 4.
            int tilesX = (widthComp + tileWidth - 1) / tileWidth;
            int tilesY = (heightComp + tileHeight - 1) / tileHeight;
            decoder.setTilesAcross(tilesX);
            decoder.setTilesDown(tilesY);
            decoder.setTileOffsets(info.getTileOffsets());
        }
        if(info.hasAuxiliaryData()){

            decoder.setAuxiliaryData(info.getAuxiliaryData());
        }
    }
    @Override
    public WritableRaster readRaster() throws IOException {

        logger.fine(TextUtil2.xorString(""),imageInput);

        long startTime1 = System.currentTimeMillis();

        RasterDecoder decoder = new RasterDecoder();
        writeHeader(decoder);
        ChunkedImageReader imageReader = (ChunkedImageReader) containerMetadata;

        decoder.setContent(imageReader.getSectionInfo().getContent());
        // The pixel-indices value is cast to long and used as the decoder's start offset.
        decoder.setOffset((long) imageReader.getMetadata().getPixelIndices());


        logger.finest(WrappedException3.decodeString(""),decoder);

        WritableRaster writableRaster = decoder.decode(imageInput,this);

        //Log the time taken to process image
        long elapsedTime = System.currentTimeMillis() - startTime1;
        logger.finer(TextUtil2.xorString(""),elapsedTime);

        return writableRaster;
    }
}
