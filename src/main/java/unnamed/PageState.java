/*
 * Reads a CIFF file at construction. The byte-order mark sets the stream's order, the header
 * length tells where the root heap starts, and readHeap walks each heap's record table, descending
 * into sub-heaps and keeping the raw bytes of four record types in a map by id. The getters decode
 * those bytes on each call, as 16-bit values or an int in the file's byte order.
 */
package unnamed;

import java.awt.Dimension;
import java.io.IOException;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.CheckForNull;
import javax.annotation.Nonnull;
import javax.imageio.metadata.IIOMetadataNode;

import org.w3c.dom.Node;

/**
 * Metadata of a CRW (CIFF) file: the camera model, the sensor size and borders, and the colour balance,
 * read from the records of the file's heaps.
 */
public class PageState extends BaseMetadata {
    // CIFF record types: make and model, sensor info, colour balance (10D, 300D)
    private static final int MAKE_MODEL = 0x080a, SENSOR_INFO = 0x1031, COLOR_BALANCE = 0x10a9;
    // the record naming the code table set of the compressed samples
    private static final int DECODER_TABLE = 0x1835;

    /**
     * Raw record bytes keyed by 14-bit id; a later record with the same id replaces an earlier
     * one.
     */
    private final Map<Integer, byte[]> records = new HashMap<>();
    private final ByteOrder order;

    /** Reads the heaps of the CIFF file in the stream. */
    public PageState(@Nonnull ImageReaderStream iis) throws IOException {
        super(null, null, new DirectoryContext());
        iis.seek(0);
        // 0x4949 reads the same in either byte order, so the test works before the order is known;
        // the header length after it is read in the chosen order.
        iis.setByteOrder(iis.readUnsignedShort() == 0x4949 ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN);
        order = iis.getByteOrder();
        final long headerLength = iis.readUnsignedInt();
        // The root heap spans from the end of the header to the end of the stream.
        readHeap(iis, headerLength, iis.length() - headerLength);
    }

    private void readHeap(ImageReaderStream iis, long start, long length) throws IOException {
        // The last four bytes of a heap give its record table's offset from the heap's start.
        iis.seek(start + length - 4);
        final long table = start + iis.readUnsignedInt();
        iis.seek(table);
        final int count = iis.readUnsignedShort();
        for (int i = 0; i < count; i++) {
            // Seeks to each 10-byte entry (type, size, offset) afresh, because reading a record or
            // a sub-heap moves the stream.
            iis.seek(table + 2 + 10L * i);
            final int type = iis.readUnsignedShort();
            final long size = iis.readUnsignedInt();
            final long offset = iis.readUnsignedInt();
            final int id = type & 0x3FFF;
            // With bits 14 and 15 clear the data lies at offset in the heap; of those, types whose
            // bits 11 to 13 equal 0x2800 or 0x3000 are sub-heaps and are read recursively.
            if ((type & 0xC000) == 0 && ((type & 0x3800) == 0x2800 || (type & 0x3800) == 0x3000)) {
                readHeap(iis, start + offset, size);
            } else if (id == MAKE_MODEL || id == SENSOR_INFO || id == COLOR_BALANCE || id == DECODER_TABLE) {
                // With bits 14 and 15 equal to 0x4000 the value is the 8 bytes after the type word
                // inside the entry itself, at table+4+10i; otherwise it is size bytes at
                // start+offset.
                final byte[] data = new byte[(type & 0xC000) == 0x4000 ? 8 : (int) size];
                iis.seek((type & 0xC000) == 0x4000 ? table + 4 + 10L * i : start + offset);
                iis.readFully(data);
                records.put(id, data);
            }
        }
    }

    @CheckForNull
    private short[] shorts(int id) {
        final byte[] data = records.get(id);
        if (data == null) {
            return null;
        }
        // An odd trailing byte is dropped, so a 9-byte record gives four values.
        final short[] values = new short[data.length / 2];
        java.nio.ByteBuffer.wrap(data).order(order).asShortBuffer().get(values);
        return values;
    }

    private int sensor(int index) {
        // Needs the sensor record: without it shorts returns null and this throws
        // NullPointerException.
        return shorts(SENSOR_INFO)[index];
    }

    /** The camera model. */
    @Nonnull
    public String getName() {
        final String makeModel = new String(records.get(MAKE_MODEL), StandardCharsets.ISO_8859_1);
        final int end = makeModel.indexOf('\0');
        // Skips past the first NUL, so Make\0Model\0 gives Model; with no NUL at all, indexOf is
        // -1 and the whole text is kept.
        final String model = makeModel.substring(end + 1);
        return model.indexOf('\0') < 0 ? model : model.substring(0, model.indexOf('\0'));
    }

    public int getPageWidth() {
        return sensor(1);
    }

    public int getPageHeight() {
        return sensor(2);
    }

    public int getLeft() {
        return sensor(5);
    }

    public int getTop() {
        return sensor(6);
    }

    public int getRightMargin() {
        return sensor(7);
    }

    public int getBottomMargin() {
        return sensor(8);
    }

    /** The colour balance table: levels in red, green, green, blue order from index 1, or null. */
    @CheckForNull
    public short[] getColorBalance() {
        return shorts(COLOR_BALANCE);
    }

    /** The code table set of the compressed samples. */
    public int getDecoderTable() {
        // Reads the record's first four bytes as an int in the file's order; a record held inside
        // its entry has eight bytes, of which only the first four count.
        return java.nio.ByteBuffer.wrap(records.get(DECODER_TABLE)).order(order).getInt();
    }

    @Override
    public MetadataDirectory getParentDirectory() {
        return null;
    }

    /** The size inside the sensor borders. */
    @Override
    public Dimension getImageSize() {
        // Borders are inclusive pixel positions, so left 12 and right 2075 give a width of 2064.
        return new Dimension(getRightMargin() - getLeft() + 1, getBottomMargin() - getTop() + 1);
    }

    @Override
    public Node buildNode(String baseName) {
        // An empty node of the given name; none of the records are copied into it.
        return new IIOMetadataNode(baseName);
    }
}
