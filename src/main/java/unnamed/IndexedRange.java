/*
 * A record with type 90 that holds a start byte, an end byte, a flag short and one value for each
 * position from start to end inclusive. It is read from a DataInput and written back in the same
 * field order.
 */
package unnamed;


public final class IndexedRange extends BaseRecord2 {
    /** 此类实例所拥有的类型代码 */
    public static final short TYPE_CODE = 90;
    /** 结束 */
    private int end;
    /** 开始 */
    private int start;
    /** 标识 */
    private int flags;
    /** 对象 */
    private Object[] values;

    /**
     * The no-argument form always throws, so instances come only from the stream constructor.
     */
    public IndexedRange() {
        throw new RuntimeException(solvazo.CurveMath.decodeXor(""));
    }

    public IndexedRange(DataInput input) {
        this.end = input.readByte();
        this.start = input.readByte();
        this.flags = input.readShort();
        // Both bounds are inclusive. For start 2 and end 5, the count is 5 - 2 + 1 = 4 values.
        int count = this.end - this.start + 1;
        this.values = ValueArrayCodec.read(input, count);
    }

    public int getEnd() {
        return this.end;
    }

    @Override
    public void write(DataWriter out) {
        out.writeByte(this.end);
        out.writeByte(this.start);
        out.writeShort(this.flags);
        ValueArrayCodec.write(out, this.values);
    }

    @Override
    public String toString() {
        // Appends the class name, the flags, the start and the end, with separator text from the
        // decoder calls.
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.getClass().getName()).append(Age.I((Object) ""));
        buffer.append(solvazo.CurveMath.decodeXor("")).append(this.flags);
        buffer.append(Age.I((Object) "")).append(this.start);
        buffer.append(solvazo.CurveMath.decodeXor("")).append(this.end);
        buffer.append(Age.I((Object) ""));
        return buffer.toString();
    }

    @Override
    public int getSize() {
        // The 4 covers the two single-byte bounds plus the two-byte flags. The rest is whatever
        // the codec reports for the value array.
        return 4 + ValueArrayCodec.getEncodedSize(this.values);
    }

    @Override
    public short getType() {
        return 90;
    }
}
