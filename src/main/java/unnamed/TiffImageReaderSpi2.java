/*
 * Image reader service provider that accepts a stream only when its root directory parses as valid
 * and its camera make starts with a fixed prefix. Otherwise it logs the make and model and
 * declines. Readers it creates are RasterImageReader3 instances.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageReader;

public class TiffImageReaderSpi2 extends ReaderSpiBase {
    
    private static final String className4 =
                        TiffImageReaderSpi2.class.getName();
    private static final LoggerWrapper logger =
                        LoggerWrapper.getLogger(className4);

    public TiffImageReaderSpi2() {
        super(MetadataReader.unscrambleString(""), 
              StringListProperties.xorTransform((Object) ""), 
              MetadataReader.unscrambleString(""), 
              RasterImageReader3.class);
    }

    @Override
    public String getDescription(Locale locale) {
        return StringListProperties.xorTransform((Object) "");
    }

    @Override
    public boolean canDecode(ImageReaderStream input) throws IOException {
        // Detection always starts from the beginning of the stream, whatever position earlier
        // reads left behind.
        input.seek(0L);
        long ifdOffset = ImageReaderBase.readIfdOffset(input, null);
        ExifIfd root = new ExifIfd();
        root.readData(input, ifdOffset);

        // A root directory that fails to parse is rejected before any tag is read.
        if (root.isInvalid()) {
            return false;
        }

        String make = root.getMake();
        String model = root.getModel();

        // A missing make never matches. The comparison is made on the upper-cased make, so case in
        // the file does not matter.
        if (make != null) {
            if (make.toUpperCase().startsWith(StringListProperties.xorTransform((Object) ""))) {
                return true;
            }
        }

        logger.fine(MetadataReader.unscrambleString(""), make, model);
        return false;
    }

    @Override
    public ImageReader createReaderInstance(Object extension) throws IOException {
        return new RasterImageReader3(this, extension);
    }
}
