/*
 * A record with a byte payload behind a six-byte header that holds the raw type as a short and the
 * payload length as an int. writeValue fills only the header and returns 6. readValue copies the
 * payload into the target array and returns its length, so a caller places the header first and
 * the payload after it. equals compares raw type and payload contents; hashCode uses only the raw
 * type.
 */
package unnamed;

import java.util.Arrays;

public class PayloadRecord extends FlaggedValue
{
    public byte[] payload;

    /**
     * Creates a record carrying the given payload.
     *
     * @param raw the record type
     * @param compress passed on as the last flag of the record
     * @param data the payload
     */
    public PayloadRecord(final short raw, boolean compress, byte[] data)
    {
        super(raw, true, compress);
        // The array is kept as given, not copied.
        payload = data;
    }

    public PayloadRecord(final short raw, byte[] data)
    {
        super(raw);
        payload = data;
    }

    @Override
    public int writeValue(final byte[] b, final int offset)
    {
        // The short goes at offset and the int at offset+2, six bytes in all; the payload itself
        // is not written here.
        ByteConverter.writeShort(b, offset, getRaw());
        ByteConverter.writeIntAt(b, offset + 2, payload.length);
        return 6;
    }

    @Override
    public int getHeaderSize()
    {
        // This counts header and payload together, so a 10-byte payload gives 16.
        return 6 + payload.length;
    }

    public byte[] getPayload()
    {
        return payload;
    }

    @Override
    public int hashCode()
    {
        // Records that are equal share a raw type, so their hashes match even though the payload
        // is left out.
        return getRaw() * 11;
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof PayloadRecord))
        {
            return false;
        }
        final PayloadRecord that = (PayloadRecord) o;
        if (getRaw() != that.getRaw() || !Arrays.equals(payload, that.payload))
        {
            return false;
        }
        return true;
    }

    @Override
    public String toString()
    {
        final String content = NumberFormatter.toHex(payload, 32);
        final StringBuffer buf = new StringBuffer();
        buf.append(HeaderText.decodeText("")).append(getId()).append(Labels.decodeText(""))
                .append(CodeTable.lookupText(getId()))
                .append(HeaderText.decodeText(""))
                .append(isLong()).append(
                        Labels.decodeText(""))
                .append(isCompressed()).append(HeaderText.decodeText(""))
                .append(System.getProperty(Labels.decodeText(""))).append(content);
        return buf.toString();
    }

    @Override
    public int readValue(final byte[] b, final int offset)
    {
        // b needs payload.length free bytes from offset, otherwise arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(payload, 0, b, offset, payload.length);
        return payload.length;
    }
}
