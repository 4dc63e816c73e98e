/*
 * A two-byte record of type 99 holding 1 or 0; setFlag stores it, write emits it as one short,
 * clone copies it.
 */
package unnamed;

/**
 * Record 0x63 of a protection block: whether the sheet's objects are protected.
 */
public final class BooleanAttribute2 extends BaseRecord2 {
    public static final short TYPE = 99;
    private short value;

    public BooleanAttribute2() {
    }

    public void setFlag(final boolean flag) {
        this.value = (short) (flag ? 1 : 0);
    }

    public boolean getFlag() {
        // Only the stored value 1 reads as true; a new record holds 0, so it reads false.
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
        final BooleanAttribute2 c = new BooleanAttribute2();
        c.value = this.value;
        return c;
    }
}
