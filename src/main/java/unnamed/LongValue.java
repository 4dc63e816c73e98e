/*
 * Holds a long tied to the int given at construction, kept in length and passed with the array to
 * ByteConverter by readFromBytes and writeTo; readFromStream reads from a stream without using it.
 * Every constructor first runs LongValue(int) to check that int, then sets, reads or writes the
 * value.
 */
package unnamed;


import java.io.IOException;
import java.io.InputStream;

public class LongValue implements Codable {

    public LongValue(int i, long l)
        throws ArrayIndexOutOfBoundsException {
        this(i);
        setValue(l);
    }

    public LongValue(int i, byte bytes[])
        throws ArrayIndexOutOfBoundsException {
        this(i);
        readFromBytes(bytes);
    }

    public LongValue(int i, long l, byte bytes[])
        throws ArrayIndexOutOfBoundsException {
        this(i);
        setValueAndWrite(l, bytes);
    }

    public LongValue(int i)
        throws ArrayIndexOutOfBoundsException {
        // Negative values are rejected before any array call, with the value in the message; zero
        // is accepted.
        if(i < 0) {
            throw new ArrayIndexOutOfBoundsException(RafMetadataReader.I("") + i);
        } else {
            length = i;
            return;
        }
    }

    public void readFromStream(InputStream inputstream)
        throws IOException, DecodeException5 {
        value = ByteConverter.readLongStream(inputstream);
    }

    public void writeTo(byte bytes[])
        throws ArrayIndexOutOfBoundsException {
        ByteConverter.writeLong(bytes, length, value);
    }

    public void readFromBytes(byte bytes[])
        throws ArrayIndexOutOfBoundsException {
        value = ByteConverter.readLongAt2(bytes, length);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    public long getValue() {
        return value;
    }

    public void setValue(long l) {
        value = l;
    }

    /**
     * The field is updated before writing, so the object keeps the new value even when writeTo
     * throws for a too-short array.
     */
    public void setValueAndWrite(long l, byte bytes[])
        throws ArrayIndexOutOfBoundsException {
        value = l;
        writeTo(bytes);
    }

    private final int length;
    private long value;
}
