/*
 * Converts TIFF fraction fields between bytes and Rational objects. readValue takes the entry's
 * raw bytes, reads each eight-byte pair as numerator and denominator, and returns one Rational or
 * an array; encode does the reverse for a Rational or an array of them. In both directions the
 * byte order character 'M' means big-endian and any other value little-endian.
 */
package unnamed;

/**
 * The TIFF field types of fractions: RATIONAL (5) and SRATIONAL (10), two four-byte numbers each.
 */
public class RationalDataType extends AbstractDataType {
    public RationalDataType(int code) {
        super(code, 8, null);
    }

    public Object readValue(IfdEntry entry) {
        byte[] bytes = toBytes(entry);
        Rational[] values = new Rational[entry.componentCount];
        for (int i = 0; i < values.length; i++) {
            int numerator = readInt(bytes, i * 8, entry.dataOffset);
            int denominator = readInt(bytes, i * 8 + 4, entry.dataOffset);
            // RATIONAL holds unsigned numbers
            values[i] = typeCode == 5 ? Rational.of(0xFFFFFFFFL & numerator, 0xFFFFFFFFL & denominator) : new Rational(numerator, denominator);
        }
        // The cast to Object lets both branches share one type.
        return values.length == 1 ? (Object) values[0] : values;
    }

    /** The value (a Rational or an array of them) in the byte order ('M' or 'I'). */
    public byte[] encode(Object value, int byteOrder) throws WrappedException2 {
        Rational[] values;
        if (value instanceof Rational) {
            values = new Rational[] {(Rational) value};
        } else if (value instanceof Rational[]) {
            values = (Rational[]) value;
        } else {
            // Anything else, null included, is rejected with the value's text as the message.
            throw new WrappedException2(String.valueOf(value));
        }
        byte[] bytes = new byte[values.length * 8];
        for (int i = 0; i < values.length; i++) {
            writeInt(bytes, i * 8, values[i].numerator, byteOrder);
            writeInt(bytes, i * 8 + 4, values[i].denominator, byteOrder);
        }
        return bytes;
    }

    private static int readInt(byte[] bytes, int start, int byteOrder) {
        int value = 0;
        for (int k = 0; k < 4; k++) {
            // Example: with 'M', bytes 00 00 01 02 give 0x0102 = 258; otherwise the bytes are
            // taken from the last one down.
            value = value << 8 | 0xFF & bytes[start + (byteOrder == 'M' ? k : 3 - k)];
        }
        return value;
    }

    private static void writeInt(byte[] bytes, int start, int value, int byteOrder) {
        for (int k = 0; k < 4; k++) {
            // With 'M' the first byte gets the top 8 bits (shift 24), so writeInt mirrors readInt.
            bytes[start + k] = (byte) (value >> 8 * (byteOrder == 'M' ? 3 - k : k));
        }
    }
}
