/*
 * Serialises a record into a byte array as a four-byte header followed by its body. writeBytes
 * wraps the target region in a little-endian ByteBuffer and exposes it through an anonymous
 * DataWriter. It writes the type and the body length as shorts, then lets the subclass write the
 * body. Callers must reserve size() bytes at the offset.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A record of a type code, its data length and its data, written little-endian.
 */
public abstract class BaseRecord2 extends ByteSerializable {
    public abstract short getType();

    public abstract void write(DataWriter out);

    /** Length of the data, without the four header bytes. */
    public abstract int getSize();

    @Override
    public short getTypeCode() {
        return getType();
    }

    @Override
    public int size() {
        // Total bytes on the wire, e.g. a 10-byte body gives 14.
        return 4 + getSize();
    }

    @Override
    public int writeBytes(int offset, byte[] buffer) {
        // The view is limited to size() bytes from offset, so a body that writes more than
        // getSize() claims throws BufferOverflowException.
        ByteBuffer target = ByteBuffer.wrap(buffer, offset, size()).order(ByteOrder.LITTLE_ENDIAN);
        DataWriter out = new DataWriter() {
            public void write(byte[] data, int start, int length) {
                target.put(data, start, length);
            }

            public void write(byte[] data) {
                target.put(data);
            }

            public void writeLong(long value) {
                target.putLong(value);
            }

            public void writeByte(int value) {
                target.put((byte) value);
            }

            public void writeShort(int value) {
                target.putShort((short) value);
            }

            public void writeDouble(double value) {
                target.putDouble(value);
            }

            public void writeInt(int value) {
                target.putInt(value);
            }
        };
        out.writeShort(getType());
        // The header stores the body length, not the total.
        out.writeShort(getSize());
        write(out);
        return size();
    }
}
