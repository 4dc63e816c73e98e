/*
 * Walks a run of type-and-length boxes in an image stream, keeping the parsed ImageHeader,
 * ColorTriple and ImageInfo3 records and the position where the image-data box's payload begins.
 * Each type code is read big-endian and each length in the byte order passed by the caller; the
 * stream's own order is restored when the walk ends normally. Getters return what parsing found,
 * with null for record types no box has supplied.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteOrder;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;

public class MetadataBoxParser {
    private int imageOffset;
    @CheckForNull
    private ImageHeader exifData;
    @CheckForNull
    private ColorTriple iptcData;
    @CheckForNull
    private ImageInfo3 previewData;
    private int dataLength;
    private static final String CLASS_NAME = MetadataBoxParser.class.getName();
    private static final LoggerWrapper LOGGER;

    public int getImageOffset() {
        return this.imageOffset;
    }

    @CheckForNull
    public ImageInfo3 getPreviewData() {
        return this.previewData;
    }

    public void parse(@Nonnull ImageReaderStream iis, int offset, @Nonnull ByteOrder byteOrder) throws IOException {
        // The end of the box region is the first int plus offset, read in the stream's existing
        // byte order before the caller's order is applied.
        this.dataLength = iis.readInt() + offset;
        ByteOrder originalByteOrder = iis.getByteOrder();
        iis.setByteOrder(byteOrder);
        
        LOGGER.fine(String.format(FormatStrings.decode(""), (int) iis.getStreamPosition(), (int) iis.getStreamPosition()));
        
        long boxStart;
        while ((boxStart = iis.getStreamPosition()) < this.dataLength) {
            ByteOrder tempOrder = iis.getByteOrder();
            // Only the type code is read big-endian; the previous order is put back before reading
            // the length.
            iis.setByteOrder(ByteOrder.BIG_ENDIAN);
            int boxType = iis.readInt();
            iis.setByteOrder(tempOrder);
            int boxLength = iis.readInt();
            // A negative length is rejected because the seek below would otherwise move backwards,
            // and a length of -8 would revisit the same box forever.
            if (boxLength < 0) {
                throw new IOException("Invalid box length: " + boxLength);
            }
            
            LOGGER.fine(LogMessages.decode(""), Integer.toHexString(boxType), boxLength);
            
            // A later box of the same type replaces the earlier record; unknown types are logged
            // and skipped.
            switch (boxType) {
                case 5263940:
                    this.exifData = new ImageHeader();
                    ImageHeader.read(this.exifData, iis);
                    break;
                case 5718599:
                    this.iptcData = new ColorTriple();
                    ColorTriple.read(this.iptcData, iis);
                    break;
                case 5392710:
                    this.previewData = new ImageInfo3();
                    ImageInfo3.read(this.previewData, iis);
                    break;
                case 5526615:
                    // Records the position just after this box's 8-byte header, narrowed to int.
                    this.imageOffset = (int) iis.getStreamPosition();
                    break;
                default:
                    LOGGER.warning(String.format(FormatStrings.decode(""), boxType));
            }
            
            // The length excludes the 8 header bytes, so the next box begins at boxStart + length
            // + 8 however much a reader consumed; a box at 100 with length 20 leads to 128.
            iis.seek(boxStart + boxLength + 8L);
        }
        
        iis.setByteOrder(originalByteOrder);
    }

    @CheckForNull
    public ColorTriple getTriple() {
        return this.iptcData;
    }

    public int getDataLength() {
        return this.dataLength;
    }

    @CheckForNull
    public ImageHeader getHeader() {
        return this.exifData;
    }

    static {
        LOGGER = LoggerWrapper.getLogger(CLASS_NAME);
    }
}
