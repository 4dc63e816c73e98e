/*
 * Holds a record body of type code 0x00EC as a raw byte array, either read to the end of the input
 * or empty, plus an optional extra array. getSize and write cover only the data array. getBytes
 * appends extra when it is set, and clone copies both arrays.
 */
package unnamed;

public final class BufferedBytesRecord extends BaseRecord2
{
    public static final short TYPE_CODE = 0x00EC;
    private static final byte[] EMPTY = new byte[0];

    private byte[] data;
    private byte[] extra;

    public BufferedBytesRecord(final DataInput in)
    {
        data = in.readRemainder();
    }

    public BufferedBytesRecord()
    {
        data = EMPTY;
    }

    public void setData(final byte[] data)
    {
        // Null is refused because getSize and write dereference data.
        if (data == null)
        {
            throw new IllegalArgumentException(ByteBlock3.decodeText(""));
        }
        this.data = data;
    }

    public void setExtra(final byte[] extra)
    {
        this.extra = extra;
    }

    @Override
    public int getSize()
    {
        return data.length;
    }

    @Override
    public short getType()
    {
        return TYPE_CODE;
    }

    @Override
    public void write(final DataWriter out)
    {
        out.write(data);
    }

    public byte[] getBytes()
    {
        // With extra set, a new array holds data followed by extra, so 4 and 2 bytes give 6.
        // Otherwise the data array itself is returned.
        if (extra != null)
        {
            final byte[] bytes = new byte[data.length + extra.length];
            System.arraycopy(data, 0, bytes, 0, data.length);
            System.arraycopy(extra, 0, bytes, data.length, extra.length);
            return bytes;
        }
        return data;
    }

    @Override
    public Object clone()
    {
        BufferedBytesRecord record;
        record = new BufferedBytesRecord();
        // The arrays are cloned so that the copy shares no array with this record.
        record.data = data.clone();
        if (extra != null)
        {
            record.extra = extra.clone();
        }
        return record;
    }
}
