/*
 * Record of type 0x0225 holding two shorts, read as first then second from a DataInput and written
 * back in the same order. getSize reports 4 bytes, matching the two shorts written. clone copies
 * both fields into a new instance made by the no-argument constructor.
 */
package unnamed;

/**
 * PairRecord.
 */
public final class PairRecord extends BaseRecord2 {
    private short first;
    private short second;
    public final static short TYPE_CODE = 0x0225;

    public PairRecord(final DataInput dIn) {
        super();

        // The read order here must match write, or a round trip swaps the two values.
        first = dIn.readShort();
        second = dIn.readShort();
    }

    @Override
    public String toString() {
        final StringBuffer theReturn = new StringBuffer();
        theReturn.append(PairCodec.decodeString(""));
        // Both values print as unsigned hex of the int-widened short, so a negative short shows
        // eight digits, for example -1 as ffffffff.
        theReturn.append(TitleCodec.decodeString("")).append(Integer.toHexString(getFirst())).append("\n");
        theReturn.append(PairCodec.decodeString("")).append(Integer.toHexString(getSecond())).append("\n");
        theReturn.append(TitleCodec.decodeString(""));

        return theReturn.toString();
    }

    @Override
    public short getType() {
        return TYPE_CODE;
    }

    public short getFirst() {
        return first;
    }

    @Override
    public Object clone() {
        final PairRecord clone = new PairRecord();
        clone.first = first;
        clone.second = second;
        return clone;
    }

    public short getSecond() {
        return second;
    }

    public void setFirst(final short first) {
        this.first = first;
    }

    @Override
    public void write(final DataWriter w) {
        w.writeShort(getFirst());
        w.writeShort(getSecond());
    }

    public PairRecord() {
        super();
    }

    public void setSecond(final short second) {
        this.second = second;
    }

    @Override
    public int getSize() {
        return 4;
    }
}
