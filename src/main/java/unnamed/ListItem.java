/*
 * Keeps a record's body as raw bytes: the constructor takes all remaining input, write emits those
 * bytes unchanged, and getSize always equals their length.
 */
package unnamed;

/**
 * A data validation record of a validity table, kept as the bytes it was read from.
 */
public final class ListItem extends BaseRecord2 {
    public static final short TYPE_CODE = 0x01BE;

    private final byte[] data;

    public ListItem(DataInput in) {
        data = in.readRemainder();
    }

    @Override
    public short getType() {
        return TYPE_CODE;
    }

    @Override
    public void write(DataWriter out) {
        out.write(data);
    }

    @Override
    public int getSize() {
        return data.length;
    }
}
