/*
 * Converts between Java float values and their 4-byte IEEE 754 form, in a byte order chosen by a
 * character code. readValue turns an IfdEntry's bytes into one Float or a float[], depending on
 * its component count, and encode does the reverse for a Float, float[] or Float[]. Both paths end
 * in the private helpers, which wrap or allocate a ByteBuffer, set its order through order(), and
 * read or write count * 4 bytes.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Encoder and decoder for float values.
 */
public class FloatArrayCodec extends AbstractDataType {

    /**
     * Constructor.
     */
    public FloatArrayCodec() {
        super(11, 4, ImageWriter3.decodeString(""));
    }

    /**
     * Reads the value of the given {@link IfdEntry} instance.
     *
     * @param key the key
     */
    public Object readValue(final IfdEntry key) {
        // A single component gives a boxed Float read from rawBytes; the entry's dataOffset is
        // passed to decodeFloat as its byte-order argument.
        if (key.componentCount == 1) {
            return new Float(decodeFloat(name + ImageWriter3.decodeString("") + key.tagInfo.name +
                    LicenseBinding.decodeString((Object) ""), key.rawBytes, key.dataOffset));
        }
        // Several components are read from the start of the array that toBytes(key) returns; that
        // array must hold at least componentCount * 4 bytes, or ByteBuffer.wrap throws
        // IndexOutOfBoundsException.
        return decodeArray(name + ImageWriter3.decodeString("") + key.tagInfo.name +
                        LicenseBinding.decodeString((Object) ""), toBytes(key)
                , 0, key.componentCount, key.dataOffset);
    }

    /**
     * Encodes the given value.
     *
     * @param value  value to be encoded
     * @param offset value offset
     */
    public byte[] encode(final Object value, final int offset)
            throws WrappedException2 {
        if (value instanceof Float) {
            return encodeFloat(((Float) value).floatValue(), offset);
        }
        if (value instanceof float[]) {
            float[] array = (float[]) value;
            return encodeFloats(array, offset);
        }
        // Each boxed element is unboxed into a primitive copy, so a null element throws
        // NullPointerException here.
        if (value instanceof Float[]) {
            Float[] array2 = (Float[]) value;
            float array[] = new float[array2.length];
            for (int j = 0; j < array.length; j++) {
                array[j] = array2[j].floatValue();
            }
            return encodeFloats(array, offset);
        }
        // Any other type ends in WrappedException2, and so does null, because it passes no
        // instanceof test.
        throw new WrappedException2(LicenseBinding.decodeString((Object) "") + value +
                ImageWriter3.decodeString("") + DebugUtil.formatValue(value) +
                LicenseBinding.decodeString((Object) ""));
    }

    // byte order 'I' is little-endian, any other big-endian; the name only labels the value
    private static float decodeFloat(final String name, final byte[] bytes, final int byteOrder) {
        return decodeArray(name, bytes, 0, 1, byteOrder)[0];
    }

    private static float[] decodeArray(final String name, final byte[] bytes, final int start,
            final int count, final int byteOrder) {
        // wrap sets the buffer's position to start, so the first getFloat reads from that index.
        ByteBuffer buffer = ByteBuffer.wrap(bytes, start, count * 4).order(order(byteOrder));
        float[] result = new float[count];
        for (int i = 0; i < count; i++) {
            result[i] = buffer.getFloat();
        }
        return result;
    }

    private static byte[] encodeFloat(final float value, final int byteOrder) {
        return encodeFloats(new float[] {value}, byteOrder);
    }

    private static byte[] encodeFloats(final float[] values, final int byteOrder) {
        ByteBuffer buffer = ByteBuffer.allocate(values.length * 4).order(order(byteOrder));
        for (float value : values) {
            buffer.putFloat(value);
        }
        return buffer.array();
    }

    private static ByteOrder order(final int byteOrder) {
        // Only the character code 'I' selects little-endian, and every other value gives
        // big-endian, so 1.0f is written as 3F 80 00 00 by default and as 00 00 80 3F for 'I'.
        return byteOrder == 'I' ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN;
    }
}
