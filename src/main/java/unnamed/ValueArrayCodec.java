/*
 * Reads and writes an array's constant values, each as one type byte followed by a body. Empty,
 * number, boolean and error values have an eight-byte body; a string has a length and its text.
 * read fills an Object[] with null, Double, String, Boolean or ErrorCode, and write dispatches on
 * those same types. getEncodedSize sums one type byte per value, plus 8 for each non-string and
 * TextCodec.encodedLength for each string.
 */
package unnamed;

/**
 * Reads and writes the constant values of an array: a type byte, then eight bytes
 * (a number, a boolean or an error code, padded) or a string.
 */
public final class ValueArrayCodec {

    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_NUMBER = 1;
    private static final int TYPE_STRING = 2;
    private static final int TYPE_BOOLEAN = 4;
    private static final int TYPE_ERROR = 16;

    /** An error code read from an array. */
    public static final class ErrorCode {
        /**
         * The raw code byte as read, from 0 to 255.
         */
        public final int code;

        public ErrorCode(int code) {
            this.code = code;
        }
    }

    private ValueArrayCodec() {
    }

    public static Object[] read(DataInput in, int count) {
        Object[] values = new Object[count];
        for (int i = 0; i < count; i++) {
            int type = in.readUByte();
            switch (type) {
                case TYPE_EMPTY:
                    // An empty value still takes eight bytes, which are skipped; its slot stays
                    // null.
                    in.readLong();
                    break;
                case TYPE_NUMBER:
                    values[i] = in.readDouble();
                    break;
                case TYPE_STRING:
                    // The length is read as an unsigned short before the text, matching write's
                    // writeShort of the character count.
                    values[i] = TextCodec.readString(in, in.readUShort());
                    break;
                case TYPE_BOOLEAN:
                case TYPE_ERROR:
                    // The code byte comes first, then seven padding bytes, making up the
                    // eight-byte body.
                    int code = in.readUByte();
                    in.readFully(new byte[7]);
                    // Any nonzero code byte reads as true.
                    values[i] = type == TYPE_BOOLEAN ? (Object) (code != 0) : new ErrorCode(code);
                    break;
                default:
                    // An unknown type byte stops reading with the type as the message, and the
                    // values already read are not returned.
                    throw new IllegalStateException(Integer.toString(type));
            }
        }
        return values;
    }

    public static int getEncodedSize(Object[] values) {
        // One type byte per value. For example [1.0, null, true] gives 3 + 3·8 = 27.
        int size = values.length;
        for (Object value : values) {
            size += value instanceof String ? TextCodec.encodedLength((String) value) : 8;
        }
        return size;
    }

    public static void write(DataWriter out, Object[] values) {
        for (Object value : values) {
            if (value == null) {
                out.writeByte(TYPE_EMPTY);
                // An empty value is written as eight zero bytes, so it keeps the same width as the
                // other fixed-size values.
                out.writeLong(0);
            } else if (value instanceof Double) {
                out.writeByte(TYPE_NUMBER);
                out.writeDouble((Double) value);
            } else if (value instanceof String) {
                out.writeByte(TYPE_STRING);
                // The character count is read back as an unsigned short, so it must fit from 0 to
                // 65535.
                out.writeShort(((String) value).length());
                TextCodec.writeString(out, (String) value);
            } else {
                // Only Boolean and ErrorCode may reach this branch; any other non-null type,
                // Integer among them, throws ClassCastException.
                boolean bool = value instanceof Boolean;
                out.writeByte(bool ? TYPE_BOOLEAN : TYPE_ERROR);
                // true writes 1 and false writes 0, followed by the same seven-byte padding that
                // read skips.
                out.writeByte(bool ? ((Boolean) value ? 1 : 0) : ((ErrorCode) value).code);
                out.write(new byte[7]);
            }
        }
    }
}
