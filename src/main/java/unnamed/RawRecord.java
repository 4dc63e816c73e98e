/*
 * Writes its stored bytes back unchanged and reports their count as its size.
 */
package unnamed;

/**
 * A record of a type no class reads, kept as its type code and bytes.
 */
public final class RawRecord extends BaseRecord2 {
    private final short type;
    private final byte[] data;

    public RawRecord(int type, byte[] data) {
        // The cast keeps only the low 16 bits of type.
        this.type = (short) type;
        this.data = data;
    }

    @Override
    public short getType() {
        return type;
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
