/*
 * Reads and writes one formula cell as a 20-byte fixed part followed by the token block's size and
 * its tokens. The cached result lives either in value, when resultType is -1, or in resultType and
 * resultValue, and the setters switch between the two. write picks the layout from resultType, and
 * the reading constructor picks it back from the marker.
 */
package unnamed;

/**
 * A formula cell: row, column, format index, the cached result, options and the formula's tokens.
 * A cached result other than a number is written as a type byte and a value byte, marked by 0xFFFF.
 */
public final class NumericRecord extends BaseRecord2 implements Interval {
    public static final short TYPE_CODE = 0x0006;

    private static final int STRING = 0;
    private static final int BOOLEAN = 1;
    private static final int ERROR = 2;
    private static final int EMPTY = 3;
    private static final int SHARED = 0x0008;

    private int row;
    private short column;
    private short formatIndex;
    private double value;
    /**
     * -1 means the cached result is the number in value; otherwise it is one of STRING, BOOLEAN,
     * ERROR or EMPTY.
     */
    private int resultType = -1;
    private int resultValue;
    private short options;
    /**
     * Starts as an empty token list, so getSize and write also work on a record built with the
     * no-argument constructor.
     */
    private OperandSequence formula = OperandSequence.create(null);

    public NumericRecord() {
    }

    // a cached result other than a number has 0xFFFF in its last two bytes
    public NumericRecord(DataInput in) {
        row = in.readUShort();
        column = in.readShort();
        formatIndex = in.readShort();
        long bits = in.readLong();
        // The top 16 bits are 0xFFFF only for a result that is not a number; then the low byte is
        // the type and bits 16 to 23 are the value.
        if ((bits >>> 48) == 0xFFFF) {
            resultType = (int) (bits & 0xFF);
            resultValue = (int) ((bits >> 16) & 0xFF);
        } else {
            value = Double.longBitsToDouble(bits);
        }
        options = in.readShort();
        // Four bytes skipped; write puts zeros in their place.
        in.readInt();
        // The token block is its byte count as an unsigned short, followed by that many bytes of
        // tokens.
        setChildren(Operand.read(in.readUShort(), in));
    }

    public double getDoubleValue() {
        return value;
    }

    public short getFlags() {
        return options;
    }

    public int getLength() {
        return row;
    }

    public void setAltIntValue(int row) {
        this.row = row;
    }

    public short getAltShortValue() {
        return column;
    }

    public void setAltShortValue(short column) {
        this.column = column;
    }

    public short getShortValue() {
        return formatIndex;
    }

    public void setShortValue(short formatIndex) {
        this.formatIndex = formatIndex;
    }

    public void setDoubleValue(double value) {
        this.value = value;
        // Resets the type to -1, so write emits this double instead of a type and value set
        // earlier.
        resultType = -1;
    }

    public void setBooleanValue(boolean value) {
        resultType = BOOLEAN;
        resultValue = value ? 1 : 0;
    }

    /** Sets an error code as the cached result. */
    public void setIntValue(int code) {
        resultType = ERROR;
        resultValue = code;
    }

    /** The cached result is a string, held in the record that follows. */
    public void resetValue() {
        resultType = STRING;
    }

    /** The cached result is an empty string. */
    public void clearValue() {
        resultType = EMPTY;
    }

    /** Whether a string record with the cached result follows. */
    public boolean isZeroValue() {
        return resultType == STRING;
    }

    /** Whether the formula is shared with other cells. */
    public boolean isFlag8() {
        return (options & SHARED) != 0;
    }

    public void setFlag8(boolean shared) {
        // Sets or clears only bit 0x0008 and leaves the other option bits as they are.
        options = (short) (shared ? options | SHARED : options & ~SHARED);
    }

    public OperandSequence getChildren() {
        return formula;
    }

    public Operand[] getChildArray() {
        // A copy, because OperandSequence.getTokens clones its array, so changing it does not
        // change the record.
        return formula.getTokens();
    }

    public void setChildren(Operand[] tokens) {
        // The tokens are copied, so later changes to the caller's array do not reach the record.
        formula = OperandSequence.create(tokens);
    }

    @Override
    public short getType() {
        return TYPE_CODE;
    }

    @Override
    public int getSize() {
        // The fixed part is 2+2+2+8+2+4 = 20 bytes, then 2 bytes for the token size before the
        // tokens; with 7 bytes of tokens the record is 29.
        return 20 + formula.getSize() + 2;
    }

    @Override
    public void write(DataWriter out) {
        out.writeShort(row);
        out.writeShort(column);
        out.writeShort(formatIndex);
        // -1 writes the cached double; any other type writes type, 0, value, 0, two zero bytes and
        // the 0xFFFF marker in the same 8 bytes.
        if (resultType < 0) {
            out.writeDouble(value);
        } else {
            out.writeByte(resultType);
            out.writeByte(0);
            out.writeByte(resultValue);
            out.writeByte(0);
            out.writeShort(0);
            out.writeShort(0xFFFF);
        }
        out.writeShort(options);
        // Four zero bytes fill the field that the reading constructor skips.
        out.writeInt(0);
        formula.write(out);
    }
}
