/*
 * Base for records that turn themselves into a byte array sized by size() and filled by writeBytes
 * from offset 0. reparse feeds those bytes back through DataInput and RangeUtil.parseAll to get a
 * separate record, and clone always throws instead of copying.
 */
package unnamed;

import java.io.ByteArrayInputStream;

public abstract class ByteSerializable extends Encodable {

    public abstract short getTypeCode();

    public final byte[] toBytes() {
        byte bytes[] = new byte[size()];
        writeBytes(0, bytes);
        return bytes;
    }

    @Override
    public Object clone() {
        throw new RuntimeException(MethodWrapper.decodeText("") + getClass().getName() + FilterStrings.decode(""));
    }

    @Override
    public String toString() {
        return super.toString();
    }

    // copies the record by writing it out and parsing the bytes back
    public ByteSerializable reparse() {
        byte bytes[] = toBytes();
        DataInput datainput = new DataInput(new ByteArrayInputStream(bytes));
        datainput.readHeader();
        // Exactly one record must come back; zero or several means the bytes did not parse as a
        // single record, and the count goes into the message.
        ByteSerializable records[] = RangeUtil.parseAll(datainput);
        if(records.length != 1)
            throw new IllegalStateException(MethodWrapper.decodeText("") + records.length + FilterStrings.decode(""));
        else
            return records[0];
    }
}
