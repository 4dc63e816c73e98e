package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.BufferUnderflowException;

/**
 * A single byte value bound to a fixed offset in an array. The value can be
 * read from a stream, and read from or written into the array at its offset.
 */
public class ByteValue implements Codable {

    private static final byte DEFAULT_VALUE = (byte) 0;
    private byte value = 0;
    private final int offset;

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    public String toString() {
        return String.valueOf(value);
    }
    /**
     * @param stream to read from.
     * @see unnamed.Codable#readFromStream(java.io.InputStream)
     */
    public void readFromStream(InputStream stream) throws IOException, DecodeException5 {
        int i = stream.read();
        if (i < 0) {
            throw new BufferUnderflowException();
        }
        value = (byte) i;

    }

    /**
     * @param arr of byte array to read and write from.
     * @param i - offset of byte exists in.
     * @throws ArrayIndexOutOfBoundsException - negative offset or offset outside the array
     */
    public ByteValue(int i, byte[] arr) throws ArrayIndexOutOfBoundsException {
        this(i);
        readFromArray(arr);
    }

    /**
     * @param i - offset of byte exists in.
     * @param val - value to set
     * @throws ArrayIndexOutOfBoundsException - invoked with negative offset
     */
    public ByteValue(int i, byte val) throws ArrayIndexOutOfBoundsException {
        if (i < 0) {
            throw new ArrayIndexOutOfBoundsException(EncodedImageReader.decodeString(""));
        }
        offset = i;
        setValue(val);
    }

    /**
     * @param val - value to set
     * @param arr - of byte to write to
     * @throws java.lang.ArrayIndexOutOfBoundsException
     */
    public void setValueAndWriteArray(byte val, byte[] arr) throws ArrayIndexOutOfBoundsException {
        setValue(val);
        writeToArray(arr);
    }

    /**
     * Constructor, offset only.
     * Value is initialized to zero.
     * @param i offset into array to read and write from.
     * @throws java.lang.ArrayIndexOutOfBoundsException
     */
    public ByteValue(int i) throws ArrayIndexOutOfBoundsException {
        this(i,DEFAULT_VALUE);
    }

    /**
     * Returns the stored data.
     * @return the stored byte.
     */
    public byte getValue() {
            return value;
    }

    /**
     * @param i - offset of byte in array.
     * @param val - value to set.
     * @param arr - array to write to.
     * @throws java.lang.ArrayIndexOutOfBoundsException
     */
    public ByteValue(int i, byte val, byte[] arr) throws ArrayIndexOutOfBoundsException {
        this(i, val);
        writeToArray(arr);
    }

    /**
     * @param arr to write byte to.
     * @throws java.lang.ArrayIndexOutOfBoundsException
     */
    public void writeToArray(byte[] arr) throws ArrayIndexOutOfBoundsException {
        arr[offset] = value;
    }

    /**
     * Copy a byte from the array.
     * @param arr as byte array to read from.
     * @throws java.lang.ArrayIndexOutOfBoundsException
     */
    public void readFromArray(byte[] arr) throws ArrayIndexOutOfBoundsException {
        value = arr[offset];
    }

    /**
     * Set the contents of the byte to the input byte.
     * @param val of byte to set
     */
    public void setValue(byte val) {
        value = val;
    }
}
