/*
 * Holds a record's body as the raw bytes read to the end of the input and writes them back
 * unchanged. It reads the 16 bytes at offsets 12 to 27 as the GUID.
 */
package unnamed;

import java.util.Arrays;

/**
 * The header and footer extension record: after its 12-byte future-record header, the GUID of the custom view it
 * belongs to (all zero for the sheet itself).
 */
public final class PendingItem extends BaseRecord2 {
    public static final short TYPE_CODE = 0x089C;
    private final byte[] data;

    public PendingItem(final DataInput in) {
        data = in.readRemainder();
    }

    // the GUID of the custom view
    public byte[] getData() {
        // Returns a fresh 16-byte copy on each call. A body shorter than 28 bytes is padded with
        // zeros, and one shorter than 12 throws ArrayIndexOutOfBoundsException.
        return Arrays.copyOfRange(data, 12, 28);
    }

    // whether it belongs to a custom view rather than to the sheet
    public boolean isViewItem() {
        for (byte b : getData()) {
            if (b != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getSize() {
        // The whole body is counted, because write emits data unchanged.
        return data.length;
    }

    @Override
    public short getType() {
        return TYPE_CODE;
    }

    @Override
    public void write(final DataWriter out) {
        out.write(data);
    }
}
