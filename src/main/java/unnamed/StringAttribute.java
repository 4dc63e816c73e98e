/*
 * Holds the flag as the short 1 or 0 and writes only that short, matching the getSize of 2.
 * getFlag is true only for 1, and clone builds a new record from the current flag.
 */
package unnamed;

/**
 * Record 0x12 of a protection block: whether the sheet's content is protected.
 */
public final class StringAttribute extends BaseRecord2 {
    public static final short TYPE = 18;
    private short value;

    public StringAttribute(final boolean flag) {
        setFlag(flag);
    }

    public void setFlag(final boolean flag) {
        this.value = (short) (flag ? 1 : 0);
    }

    public boolean getFlag() {
        return this.value == 1;
    }

    @Override
    public short getType() {
        return TYPE;
    }

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public void write(final DataWriter sink) {
        sink.writeShort(this.value);
    }

    @Override
    public Object clone() {
        return new StringAttribute(getFlag());
    }
}
