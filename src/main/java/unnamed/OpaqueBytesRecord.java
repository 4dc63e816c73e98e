/*
 * Keeps a record body of type code 0x01AB as an uninterpreted byte array, either read to the end
 * of the input or taken from the caller. getSize is the array length, write emits the array
 * unchanged, and clone copies it. toString builds a text dump of the type code in upper-case hex
 * and the bytes formatted by NumberFormatter.
 */
package unnamed;

public final class OpaqueBytesRecord extends BaseRecord2
{
    private byte[] data;
    public static final short TYPE_CODE = 0x01AB;

    public OpaqueBytesRecord(final DataInput in)
    {
        data = in.readRemainder();
    }

    public OpaqueBytesRecord(final byte[] bytes)
    {
        // The caller's array is kept rather than copied, so later changes to it show in this
        // record.
        data = bytes;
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

    @Override
    public Object clone()
    {
        return new OpaqueBytesRecord(data.clone());
    }

    @Override
    public String toString()
    {
        final StringBuffer buffer = new StringBuffer();
        buffer.append(Interpolation.unscrambleString(""))
                .append(WeightedList.decodeText(""))
                .append(Interpolation
                        .unscrambleString(""));
        // TYPE_CODE prints as 1AB, because toHexString adds no leading zeros.
        buffer.append((Integer.toHexString(TYPE_CODE)).toUpperCase() + WeightedList.decodeText(""));
        buffer.append(Interpolation
                .unscrambleString(""))
                .append(NumberFormatter.formatBytes(data))
                .append("\n");
        buffer.append(WeightedList.decodeText("")).append((Interpolation.unscrambleString("")))
                .append(WeightedList.decodeText(""));
        return buffer.toString();
    }
}
