/*
 * Record of type 34 holding one short, read from a DataInput and written back as two bytes.
 */
package unnamed;


public final class ShortRecord3 extends BaseRecord2
{
    public static final short TYPE_ID = 34;
    private short value;
    
    public void setValue(final short a) {
        this.value = a;
    }
    
    public short getValue() {
        return this.value;
    }
    
    @Override
    public String toString() {
        final StringBuffer a = new StringBuffer();
        a.append(ErrorMessages.decodeString(""));
        // The short widens to int with sign extension, so -1 prints as ffffffff while 255 prints
        // as ff.
        a.append(BufferBoundsException.I("")).append(Integer.toHexString(this.getValue())).append("\n");
        a.append(ErrorMessages.decodeString(""));
        return a.toString();
    }
    
    public ShortRecord3(final DataInput a) {
        this.value = a.readShort();
    }
    
    @Override
    public short getType() {
        return 34;
    }
    
    @Override
    public void write(final DataWriter a) {
        a.writeShort(this.getValue());
    }
    
    public ShortRecord3() {
    }
    
    @Override
    public int getSize() {
        // Two bytes, matching the writeShort in write.
        return 2;
    }
}
