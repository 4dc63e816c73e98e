/*
 * Immutable record of a default target, a low and high value and a table of short jump offsets,
 * readable from a DataInput or built from parts. Reading takes the default, the low value, then
 * every remaining short except the last two bytes as offsets, and finally the high value; write
 * emits the same order. getSize counts 6 header bytes plus 2 per offset.
 */
package unnamed;

public final class TableSwitchEntry extends BaseRecord2 {
    public static final short TAG = 190;
    private final int lowValue;
    private final int defaultTarget;
    private final short[] jumpOffsets;
    private final int highValue;

    public TableSwitchEntry(final DataInput buf) {
        defaultTarget = buf.readUnsignedShort();
        lowValue = buf.readShort();
        jumpOffsets = readOffsets(buf);
        // Read last because readOffsets leaves exactly two bytes for it.
        highValue = buf.readShort();
    }

    public int getHighValue() {
        return highValue;
    }

    @Override
    public void write(DataWriter buf) {
        buf.writeShort(defaultTarget);
        buf.writeShort(lowValue);
        short[] offs = jumpOffsets;
        final int len = offs.length;
        for (int i = 0; i < len; i++) {
            buf.writeShort(offs[i]);
        }
        buf.writeShort(highValue);
    }

    public int getLow() {
        return lowValue;
    }

    public int getDefaultTarget() {
        return defaultTarget;
    }

    @Override
    public Object clone()
    {
        // Returns the same instance, so the offsets array is shared with the caller.
        return this;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(ColorTransform.decodeText("")).append(Labels.decodeText("")).append(Integer.toHexString(getDefaultTarget())).append("\n");
        sb.append(ColorTransform.decodeText("")).append(Integer.toHexString(getLow())).append("\n");
        sb.append(Labels.decodeText("")).append(Integer.toHexString(highValue)).append("\n");
        for (int i = 0; i < getCount(); i++) {

            sb.append(ColorTransform.decodeText("")).append(i)
                .append(Labels.decodeText("")).append(Integer.toHexString(getOffset(i))).append("\n");
        }
        sb.append(ColorTransform.decodeText(""));
        return sb.toString();
    }

    public int getCount() {
        // Derived from the bounds, not from the offsets length; getOffset fails for any index
        // beyond that array.
        return (highValue - lowValue + 1);
    }

    @Override
    public short getType() {
        return TAG;
    }

    @Override
    public int getSize() {
        return (2 + 2 + 2 + 2 * this.jumpOffsets.length);
    }

    public short getOffset(int i) {
        return jumpOffsets[i];
    }

    private static short[] readOffsets(DataInput buf) {
        // All remaining bytes but the final two become offsets: 10 remaining bytes give (10 - 2) /
        // 2 = 4 offsets.
        short[] dat = new short[(buf.remaining() - 2) / 2];
        for (int i = 0; i < dat.length; i++) {
            dat[i] = buf.readShort();
        }
        return dat;
    }

    public TableSwitchEntry(int defLabel, int lowValue, short[] iofs) {
        defaultTarget = defLabel;
        this.lowValue = lowValue;
        jumpOffsets = iofs;
        // For example lowValue 5 with three offsets gives highValue 7, so getCount returns 3.
        highValue = lowValue + iofs.length - 1;//高い＝低 + 要素数 - 1
    }
}
