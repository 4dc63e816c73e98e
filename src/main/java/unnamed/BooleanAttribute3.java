/*
 * Two-byte record of type 221 holding a boolean as the short 1 or 0. It is read from a DataInput
 * short, written back as a single short, and cloned by copying the stored short.
 */
package unnamed;

public final class BooleanAttribute3 extends BaseRecord2 {
    public static final short TYPE = 221;
    private short value;

    public void setValue(final boolean value) {
        if (value) {
            this.value = 1;
        }
        else {
            this.value = 0;
        }
    }

    @Override
    public void write(final DataWriter sink) {
        sink.writeShort(this.value);
    }

    @Override
    public Object clone() {
        final BooleanAttribute3 c = new BooleanAttribute3();
        c.value = this.value;
        return c;
    }

    @Override
    public short getType() {
        return 221;
    }

    public boolean getValue() {
        // Only a stored 1 counts as true; a short such as 2 read from input reports false but is
        // still written back as 2.
        return this.value == 1;
    }

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public String toString() {
        // The surrounding lines and the label come from text lookups; only the boolean value is
        // formatted here.
        final StringBuffer buffer = new StringBuffer();
        buffer.append(LogMessages.text(""));
        buffer.append(AsciiLabelB.text("")).append(this.getValue()).append("\n");
        buffer.append(LogMessages.text(""));
        return buffer.toString();
    }

    public BooleanAttribute3() {
    }

    public BooleanAttribute3(final DataInput in) {
        this.value = in.readShort();
    }
}
