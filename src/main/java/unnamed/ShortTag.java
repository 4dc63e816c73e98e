/*
 * Holds one short value under a fixed type id. It is read from a DataInput, written back as a
 * single short through DataWriter, and can be copied with clone.
 */
package unnamed;

/**
 * A record holding a single short value.
 *
 */
public final class ShortTag extends BaseRecord2 {
    public static final short TAG_ID = 0x1045;//4165

    private short value;

    public ShortTag() {
        super();
    }

    public ShortTag(DataInput src) {
        this.setValue(src.readShort());
    }

    @Override
    public short getType() {
        return TAG_ID;
    }

    @Override
    public int getSize() {
        // Matches the two bytes of the single short that write emits.
        return 2;
    }

    @Override
    public void write(DataWriter wtr) {
        wtr.writeShort(value);
    }

    public short getValue() {
        return value;
    }

    public void setValue(short value) {
        this.value = value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer();
        sb.append(ColorQuantizer.decodeText(""));
        sb.append(ResourceDescriptor.unpackText(""));
        sb.append(ColorQuantizer.decodeText("")).append(NumberFormatter.format(getValue()));
        sb.append(ResourceDescriptor.unpackText("")).append(getValue()).append(ColorQuantizer.decodeText(""));

        // The text depends on a system property, so toString output can differ from one runtime to
        // another.
        sb.append(System.getProperty(ResourceDescriptor.unpackText("")));
        sb.append(ColorQuantizer.decodeText(""));
        return sb.toString();
    }

    @Override
    public Object clone() {
        // Builds a new instance and copies the value instead of calling super.clone, so fields
        // held by the base record are not copied.
        final ShortTag t = new ShortTag();
        t.setValue(this.value);
        return t;
    }
}
