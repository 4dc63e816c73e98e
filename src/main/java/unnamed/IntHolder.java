/*
 * Record with type code 0x01BC carrying one value, read and written as a two-byte short, which is
 * why getSize reports 2.
 */
package unnamed;

public final class IntHolder extends BaseRecord2 {

    private int value;

    @Override
    public void write(DataWriter dataWriter) {
        // Writes only the value, since getType reports the type code separately.
        dataWriter.writeShort(value);
    }

    @Override
    public short getType() {
        return 0x01BC;
    }

    public IntHolder(DataInput dataInput) {
        this.value = dataInput.readShort();
    }

    /**
     * This matches the code that getType returns.
     */
    public static final short CODE = (short) 0x01BC;

    public IntHolder(int value) {
        this.value = value;
    }

    @Override
    public int getSize() {
        return 0x02;
    }

    @Override
    public String toString() {
        StringBuffer val = new StringBuffer();
        val.append(SampleReader.decodeString(""));
        val.append(BitWriter2.unscramble("")).append(NumberFormatter.format(this.value)).append("\n");
        val.append(SampleReader.decodeString(""));
        return val.toString();
    }

    public void setValue(short value) {
        this.value = value;
    }
}
