package unnamed;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;

import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.spi.ImageReaderSpi;
import javax.imageio.stream.ImageInputStream;

/**
 * Base of the raw image readers: one image, read as a 16-bit RGB raster whose
 * sensor samples sit in the band of their colour filter.
 */
public abstract class ImageReaderBase extends ImageReader {
    private static final ImageTypeSpecifier RGB16 = ImageTypeSpecifier.createInterleaved(
            ColorSpace.getInstance(ColorSpace.CS_sRGB), new int[]{0, 1, 2}, DataBuffer.TYPE_USHORT, false, false);

    protected ImageReaderStream imageInput;
    protected int width;
    protected int height;
    private boolean headerRead;

    protected ImageReaderBase(ImageReaderSpi originatingProvider) {
        super(originatingProvider);
    }

    /** Reads what the raster needs (size, data offset) from the input. */
    protected abstract void readHeader() throws IOException;

    public abstract WritableRaster readRaster() throws IOException;

    @Override
    public void setInput(Object input, boolean seekForwardOnly, boolean ignoreMetadata) {
        super.setInput(input, seekForwardOnly, ignoreMetadata);
        imageInput = input == null ? null : new ImageStreamAdapter((ImageInputStream) input);
        if (imageInput != null) {
            imageInput.prepare();
        }
        headerRead = false;
    }

    private void ensureHeader(int imageIndex) throws IOException {
        if (imageIndex != 0) {
            throw new IndexOutOfBoundsException(String.valueOf(imageIndex));
        }
        if (imageInput == null) {
            throw new IllegalStateException();
        }
        if (!headerRead) {
            readHeader();
            headerRead = true;
        }
    }

    @Override
    public int getNumImages(boolean allowSearch) {
        return 1;
    }

    @Override
    public int getWidth(int imageIndex) throws IOException {
        ensureHeader(imageIndex);
        return width;
    }

    @Override
    public int getHeight(int imageIndex) throws IOException {
        ensureHeader(imageIndex);
        return height;
    }

    @Override
    public Iterator<ImageTypeSpecifier> getImageTypes(int imageIndex) throws IOException {
        ensureHeader(imageIndex);
        return Collections.singletonList(RGB16).iterator();
    }

    @Override
    public IIOMetadata getStreamMetadata() {
        return null;
    }

    @Override
    public IIOMetadata getImageMetadata(int imageIndex) {
        return null;
    }

    @Override
    public BufferedImage read(int imageIndex, ImageReadParam param) throws IOException {
        ensureHeader(imageIndex);
        processImageStarted(imageIndex);
        WritableRaster raster = readRaster();
        processImageComplete();
        return new BufferedImage(RGB16.getColorModel(), raster, false, null);
    }

    // the raster decoders report their progress through their reader
    @Override
    public void processImageProgress(float percentageDone) {
        super.processImageProgress(percentageDone);
    }
}
