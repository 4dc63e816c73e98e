/*
 * Implements the ImageIO reader contract for single-image raw files around two hooks: readHeader,
 * run once per input, and readRaster, run on every read. setInput wraps the input in an
 * ImageReaderStream and clears the header flag. Every size, type or metadata query, and every
 * read, first calls ensureHeader, which runs readHeader lazily. The default readHeader reads the
 * directories; resetReader then attaches the maker's directory and builds metadataTree
 * reflectively. read wraps the raster in a 16-bit RGB image and, for a ReadParamWrapper param,
 * lets a ReaderSpiBase provider process the metadata and convert the image.
 */
package unnamed;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.DataBuffer;
import java.awt.image.WritableRaster;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteOrder;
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
 * sensor samples sit in the band of their colour filter. The TIFF-based readers
 * read the directories, the maker's directory and the metadata (of the classes
 * they name) before the raster.
 */
public abstract class ImageReaderBase extends ImageReader {
    /**
     * Three unsigned 16-bit bands in sRGB, with no alpha. Every raster that readRaster returns
     * must match this layout, since read builds the image from this colour model.
     */
    private static final ImageTypeSpecifier RGB16 = ImageTypeSpecifier.createInterleaved(
            ColorSpace.getInstance(ColorSpace.CS_sRGB), new int[]{0, 1, 2}, DataBuffer.TYPE_USHORT, false, false);

    protected ImageReaderStream imageInput;
    protected int width;
    protected int height;
    /**
     * Reset by setInput, so a new input is parsed again on first use.
     */
    private boolean headerRead;
    private static final int EXIF_MAKER_NOTE = 37500;

    // the header before the TIFF structure
    protected DirectoryContext ifdWriter = new DirectoryContext();
    protected MetadataDirectory primaryDirectory;
    // the maker's directory, read from the Exif maker note
    protected MetadataDirectory containerMetadata;
    protected BaseMetadata metadataTree;
    /**
     * Instantiated reflectively in resetReader. containerClass needs a public no-argument
     * constructor, and metadataClass needs one taking (MetadataDirectory, ImageReaderStream,
     * DirectoryContext). Both stay null with the one-argument constructor, so such subclasses must
     * override readHeader, as ImageInputReader does.
     */
    protected Class<?> containerClass;
    protected Class<?> metadataClass;

    protected ImageReaderBase(ImageReaderSpi originatingProvider) {
        super(originatingProvider);
    }

    protected ImageReaderBase(ImageReaderSpi originatingProvider, Class<?> containerClass, Class<?> metadataClass) {
        super(originatingProvider);
        this.containerClass = containerClass;
        this.metadataClass = metadataClass;
    }

    /**
     * Reads the TIFF header at the stream position: sets the byte order and
     * gives the offset of the first directory.
     */
    public static long readIfdOffset(ImageReaderStream stream, DirectoryContext context) throws IOException {
        // The order must be set before the offset below is read, so that the offset is decoded in
        // the file's byte order.
        int order = stream.readUnsignedShort();
        if (order == 0x4949) {
            stream.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        } else if (order == 0x4D4D) {
            stream.setByteOrder(ByteOrder.BIG_ENDIAN);
        } else {
            // Any other mark is rejected, with its value in hex as the message.
            throw new IOException(Integer.toHexString(order));
        }
        // Skips the two-byte field after the mark.
        stream.readUnsignedShort();
        // Read unsigned, so offsets above 2^31-1 stay positive.
        return stream.readUnsignedInt();
    }

    /**
     * readImageData gets the first directory offset through this method, so a subclass can
     * override it; by default it reads a plain TIFF header.
     */
    public long readLength(ImageReaderStream stream, DirectoryContext context) throws IOException {
        return readIfdOffset(stream, context);
    }

    /** Reads a byte order mark ("II" or "MM") at the stream position and sets the stream's order by it. */
    public static void prepare(ImageReaderStream stream) throws IOException {
        // Unlike readIfdOffset, an unknown mark leaves the byte order unchanged and throws
        // nothing, though the two bytes are still consumed.
        int order = stream.readUnsignedShort();
        if (order == 0x4949) {
            stream.setByteOrder(ByteOrder.LITTLE_ENDIAN);
        } else if (order == 0x4D4D) {
            stream.setByteOrder(ByteOrder.BIG_ENDIAN);
        }
    }

    /**
     * readImageData builds the first directory through this method, so a subclass can return its
     * own ExifIfd type.
     */
    public ExifIfd createMetadata() {
        return new ExifIfd();
    }

    /** Reads the header and the directories of the TIFF structure. */
    public MetadataDirectory readImageData() throws IOException {
        // ifdWriter works on the stream before anything else. Its getSize becomes the base offset,
        // so every later offset, including getOffset in the next seek, counts from that point;
        // with a size of 16, offset 8 is file position 24.
        ifdWriter.write(imageInput);
        imageInput.setBaseOffset(ifdWriter.getSize());
        imageInput.seek(ifdWriter.getOffset());
        // Sets the byte order from the TIFF header and yields the first directory offset, relative
        // to the new base.
        long offset = readLength(imageInput, ifdWriter);
        ExifIfd ifd = createMetadata();
        ifd.read(imageInput, offset);
        return ifd;
    }

    /** Reads the maker's directory and builds the metadata from the directories read. */
    public void resetReader() throws IOException {
        // A missing Exif directory leaves makerNote null, so the maker's directory is skipped but
        // metadataTree is still built.
        MetadataDirectory exif = primaryDirectory.getChild(ExifIfd.EXIF_TAG);
        TagValue makerNote = exif == null ? null : exif.getEntry(EXIF_MAKER_NOTE);
        try {
            // The maker note is read as a directory only when it is stored as a DirectoryField and
            // containerClass is set; the directory is then attached under MAKER_NOTE_TAG.
            if (makerNote instanceof DirectoryField && containerClass != null) {
                containerMetadata = (MetadataDirectory) containerClass.getConstructor().newInstance();
                containerMetadata.read(imageInput, ((DirectoryField) makerNote).getValueOffset());
                exif.addChild(ExifIfd.MAKER_NOTE_TAG, containerMetadata);
            }
            // The metadata receives the same stream, with its current base offset, and the same
            // ifdWriter that readImageData used.
            metadataTree = (BaseMetadata) metadataClass
                    .getConstructor(MetadataDirectory.class, ImageReaderStream.class, DirectoryContext.class)
                    .newInstance(primaryDirectory, imageInput, ifdWriter);
        } catch (InvocationTargetException e) {
            // When a constructor threw, its cause is rethrown: an IOException as it is, anything
            // else wrapped in a new IOException.
            throw e.getCause() instanceof IOException ? (IOException) e.getCause() : new IOException(e.getCause());
        } catch (ReflectiveOperationException e) {
            // Missing constructors, abstract classes and access failures also become IOException.
            throw new IOException(e);
        }
    }

    /** Reads what the raster needs (size, data offset) from the input. */
    protected void readHeader() throws IOException {
        // The order matters: resetReader needs primaryDirectory, and the size comes from the
        // metadataTree that resetReader builds.
        primaryDirectory = readImageData();
        resetReader();
        width = metadataTree.getWidth();
        height = metadataTree.getHeight();
    }

    /** Hands the decoder what the largest image's directory says about its samples. */
    protected void prepare(int width, int height, int bitsPerSample, CodestreamWriter decoder) {
        // Uses the largest image's directory, not the primary one, and requires metadataTree to be
        // an ImageMetadataTree.
        ExifIfd ifd = ((ImageMetadataTree) metadataTree).getLargestImage();
        decoder.setWidth(width);
        decoder.setHeight(height);
        decoder.setBitsPerSample(bitsPerSample);
        decoder.setSamplesPerPixel(ifd.getSamplesPerPixel());
        // Optional fields are passed on only when present; otherwise those decoder settings are
        // left untouched.
        if (ifd.hasCfaPattern()) {
            decoder.setCfaPattern(ifd.getCfaPattern());
        }
        decoder.setCompression(ifd.getCompression().getValue());
        if (ifd.hasExtraData()) {
            decoder.setByteCount(ifd.getExtraData());
        }
        if (ifd.isTiled()) {
            int tw = ifd.getTileWidth();
            int th = ifd.getTileHeight();
            decoder.setTileWidth(tw);
            decoder.setTileHeight(th);
            // Ceiling division: a width of 6000 with 512-pixel tiles gives (6000+511)/512 = 12
            // tiles across, the last one partly filled.
            decoder.setTilesAcross((width + tw - 1) / tw);
            decoder.setTilesDown((height + th - 1) / th);
            decoder.setTileOffsets(ifd.getTileOffsets());
        } else {
            // Untiled data is addressed by one offset instead of a list of tile offsets.
            decoder.setDataOffset(ifd.getDataOffset());
        }
        if (ifd.hasAuxiliaryData()) {
            decoder.setAuxiliaryData(ifd.getAuxiliaryData());
        }
    }

    public abstract WritableRaster readRaster() throws IOException;

    /** The stream the reader reads the given input through. */
    public Object wrapInput(Object input) {
        // Any input that is not an ImageInputStream throws ClassCastException here; a subclass can
        // override this to accept other inputs.
        return new ImageStreamAdapter((ImageInputStream) input);
    }

    @Override
    public void setInput(Object input, boolean seekForwardOnly, boolean ignoreMetadata) {
        super.setInput(input, seekForwardOnly, ignoreMetadata);
        // The cast requires wrapInput to return an ImageReaderStream.
        imageInput = input == null ? null : (ImageReaderStream) wrapInput(input);
        if (imageInput != null) {
            // prepare sets keepOpen, so an ImageStreamAdapter made here leaves the caller's stream
            // open when it is closed.
            imageInput.prepare();
        }
        headerRead = false;
    }

    private void ensureHeader(int imageIndex) throws IOException {
        // Only index 0 exists; any other index throws before anything is read.
        if (imageIndex != 0) {
            throw new IndexOutOfBoundsException(String.valueOf(imageIndex));
        }
        // Thrown when no input was set, or it was set to null.
        if (imageInput == null) {
            throw new IllegalStateException();
        }
        if (!headerRead) {
            // The flag is set only after readHeader returns, so a failed header read is tried
            // again on the next call.
            readHeader();
            headerRead = true;
        }
    }

    @Override
    public int getNumImages(boolean allowSearch) {
        // Always one image, whatever allowSearch says, and without reading the input.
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
        // There is no stream-level metadata; everything sits in the per-image metadataTree.
        return null;
    }

    @Override
    public IIOMetadata getImageMetadata(int imageIndex) throws IOException {
        ensureHeader(imageIndex);
        // Can be null when readHeader does not build metadataTree, as ImageInputReader's
        // readHeader does not.
        return metadataTree;
    }

    @Override
    public BufferedImage read(int imageIndex, ImageReadParam param) throws IOException {
        ensureHeader(imageIndex);
        processImageStarted(imageIndex);
        // Progress listeners are told the read has started before the raster is decoded and that
        // it is complete after; readRaster may report progress in between.
        WritableRaster raster = readRaster();
        processImageComplete();
        // The raster must have three USHORT bands to fit RGB16's colour model, or the
        // BufferedImage constructor throws.
        BufferedImage image = new BufferedImage(RGB16.getColorModel(), raster, false, null);
        // the provider's registered filter works on the metadata and the image of a read that asks for it
        if (param instanceof ReadParamWrapper && metadataTree != null && originatingProvider instanceof ReaderSpiBase) {
            ReaderSpiBase provider = (ReaderSpiBase) originatingProvider;
            // convertImage receives the metadata after processMetadata has run on it.
            provider.processMetadata(metadataTree, (ReadParamWrapper) param);
            image = provider.convertImage(image, metadataTree, (ReadParamWrapper) param);
        }
        return image;
    }

    // the raster decoders report their progress through their reader
    @Override
    public void processImageProgress(float percentageDone) {
        super.processImageProgress(percentageDone);
    }
}
