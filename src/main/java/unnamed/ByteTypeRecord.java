/*
 * A record whose type byte is 0x2C; reading its content is done by the ByteRecordBase constructor.
 */
package unnamed;

public final class ByteTypeRecord extends ByteRecordBase
{
    public static final byte TYPE_CODE = 0x2C;

    public ByteTypeRecord(final DataSource in)
    {
        super(in);
    }

    @Override
    public byte getTypeByte()
    {
        return TYPE_CODE;
    }
}
