/*
 * Record of type 40 holding one double, read from a DataInput and written back as eight bytes. The
 * accessors use the name ratio for this one value, and clone copies only the double.
 */
package unnamed;

import solvazo.CurveMath;

public final class DoubleRecord extends BaseRecord2 implements ValueHolder
{
    private double value;
    public static final short ID = 40;
    
    public void setRatio(final double a) {
        this.value = a;
    }
    
    @Override
    public Object clone() {
        final DoubleRecord a = new DoubleRecord();
        a.value = this.value;
        return a;
    }
    
    @Override
    public void write(final DataWriter a) {
        a.writeDouble(this.value);
    }
    
    @Override
    public String toString() {
        final StringBuffer a = new StringBuffer();
        a.append(CurveMath.decodeXor(""));
        a.append(Strings4.decodeString("")).append(CurveMath.decodeXor("")).append(this.getRatio()).append(Strings4.decodeString(""));
        a.append(CurveMath.decodeXor(""));
        return a.toString();
    }
    
    public DoubleRecord(final DataInput a) {
        this.value = a.readDouble();
    }
    
    public double getRatio() {
        return this.value;
    }
    
    public DoubleRecord() {
    }
    
    @Override
    public short getType() {
        // Matches the ID constant.
        return 40;
    }
    
    @Override
    public int getSize() {
        // Eight bytes, matching the single writeDouble in write.
        return 8;
    }
}
