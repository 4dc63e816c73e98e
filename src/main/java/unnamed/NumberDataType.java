/*
 * Converts whole-number field values between raw bytes and ints, length bytes per value. The byte
 * order 'M' means most significant byte first; any other value means least significant first.
 */
package unnamed;

/**
 * The TIFF field types of whole numbers: SHORT (3), LONG (4), SSHORT (8) and SLONG (9).
 */
public class NumberDataType extends AbstractDataType {
    private final boolean signed;

    public NumberDataType(int code, int length, boolean signed) {
        super(code, length, null);
        this.signed = signed;
    }

    public Object readValue(IfdEntry entry) {
        byte[] bytes = toBytes(entry);
        int[] values = new int[entry.componentCount];
        for (int i = 0; i < values.length; i++) {
            int value = 0;
            for (int k = 0; k < length; k++) {
                // The order comes from entry.dataOffset; a non-'M' order reads from the end, e.g.
                // bytes 34 12 give 0x1234.
                int b = 0xFF & bytes[i * length + (entry.dataOffset == 'M' ? k : length - 1 - k)];
                value = value << 8 | b;
            }
            if (signed && length == 2) {
                // Sign-extends two-byte values, e.g. 0xFFFE becomes -2; four-byte values already
                // fill the int.
                value = (short) value;
            }
            values[i] = value;
        }
        // A single component comes back as an Integer; any other count, zero included, comes back
        // as an int array.
        return values.length == 1 ? (Object) Integer.valueOf(values[0]) : values;
    }

    /** The value (a number or an int array) in the byte order ('M' or 'I'). */
    public byte[] encode(Object value, int byteOrder) throws WrappedException2 {
        int[] values;
        if (value instanceof Number) {
            values = new int[] {((Number) value).intValue()};
        } else if (value instanceof int[]) {
            values = (int[]) value;
        } else {
            throw new WrappedException2(String.valueOf(value));
        }
        byte[] bytes = new byte[values.length * length];
        for (int i = 0; i < values.length; i++) {
            for (int k = 0; k < length; k++) {
                int shift = 8 * (byteOrder == 'M' ? length - 1 - k : k);
                // The byte cast keeps the low eight bits, e.g. 0x1234 in 'M' order gives 12 34;
                // any bits beyond length bytes are lost.
                bytes[i * length + k] = (byte) (values[i] >> shift);
            }
        }
        return bytes;
    }
}
