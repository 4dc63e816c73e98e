/*
 * Keeps the whole data of its record exactly as read and writes it back unchanged, so getSize
 * always matches what write emits.
 */
package unnamed;

import java.util.Arrays;

/**
 * The record that begins the settings of a custom view; its data starts with the view's GUID.
 */
public final class DataInstruction extends BaseRecord2 {
    public static final short TYPE_CODE = 0x01AA;
    private final byte[] data;

    public DataInstruction(final DataInput in) {
        // Takes every byte left in the current record, so the header must already have been read.
        data = in.readRemainder();
    }

    // the GUID of the custom view
    public byte[] getData() {
        // Returns a copy, zero-padded when the data holds fewer than 16 bytes.
        return Arrays.copyOf(data, 16);
    }

    @Override
    public int getSize() {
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
