/*
 * Record of type 0x0013 carrying one checksum value, which is read and written as a single short
 * (getSize 2). The static checksum helper folds a string's bytes into a rotated XOR value that
 * callers can store in such a record.
 */
package unnamed;

/**
 * Record holding a 16-bit checksum value.
 *
 */
public final class Checksum16Record extends BaseRecord2 {
    public final static short TYPE_CODE = 0x0013;

    private int value;

    @Override
    public short getType() {
        return Checksum16Record.TYPE_CODE;
    }

    public int getValue() {
        return value;
    }

    public void setValue(final int value) {
        this.value = value;
    }

    /**
     * Returns a 16-bit checksum value for the given string.
     *
     * @param  str    a String to checksum
     * @return        16-bit checksum value
     */
    public static short checksum(final String str) {
        // getBytes uses the platform default charset, so non-ASCII text can checksum differently
        // on different platforms.
        final byte[] bytes = str.getBytes();
        int c = 0;
        if (bytes.length > 0) {
            // Bytes are folded from last to first; an empty string skips every step and yields 0.
            for(int i = bytes.length; i-- > 0;) {
                // Rotates c left by one within 15 bits: bit 14 moves to bit 0 and the mask on the
                // next line drops bit 15. Example: c = 0x4001 becomes 0x8003, then 0x0003.
                c = c << 1 | ((c >> 14) & 1);
                c &= 0x7fff;
                // bytes[i] is a signed byte, so values above 0x7F are sign-extended and set high
                // bits of c; the next mask clears them.
                c ^= bytes[i];
            }

            // One more rotation, then the byte count and a fixed constant are mixed in before the
            // result is truncated to a short.
            c = c << 1 | ((c >> 14) & 1);
            c &= 0x7fff;
            c ^= bytes.length;
            c ^= 0xce4b;
        }

        return (short) c;
    }

    /**
     * Creates a new Checksum16Record object.
     *
     * @param dIn
     */
    public Checksum16Record(final DataInput dIn) {
        super();
        value = dIn.readShort();
    }

    @Override
    public void write(final DataWriter w) {
        w.writeShort(value);
    }

    public Checksum16Record(final int value) {
        super();
        this.value = value;
    }

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public Object clone() {
        return new Checksum16Record(value);
    }

    @Override
    public String toString() {
        final StringBuffer theReturn = new StringBuffer();
        theReturn.append(LineCodec.xorString(""));
        theReturn.append(FieldCodec.decodeString("")).append(NumberFormatter.formatShort(value)).append("\n");
        theReturn.append(LineCodec.xorString(""));

        return theReturn.toString();
    }
}
