/*
 * Reads an unsigned 16-bit id and then a string through StringCodec, and write emits them in that
 * same order. getSize is therefore two bytes plus StringCodec's size of the string.
 */
package unnamed;

/**
 * A number format of a workbook: its index and its format text.
 */
public final class NamedEntry extends BaseRecord2 {
    public static final short TYPE_CODE = 0x041E;
    private final int id;
    private final String name;

    public NamedEntry(DataInput in) {
        id = in.readUShort();
        name = StringCodec.readString(in);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public short getType() {
        return TYPE_CODE;
    }

    public int getSize() {
        return 2 + StringCodec.sizeOf(name);
    }

    public void write(DataWriter out) {
        out.writeShort(id);
        StringCodec.writeString(out, name);
    }
}
