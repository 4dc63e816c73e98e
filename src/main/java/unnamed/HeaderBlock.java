/*
 * A fixed 20-byte record of four ints and two 16-bit values. One of the 16-bit values holds a bit
 * flag read and changed through a shared BitMask, and the reserved value is carried from reading
 * to writing with no accessor.
 */
package unnamed;

public final class HeaderBlock extends BaseRecord2 {
    private int  width;
    private int  height;
    private int padding;
    private int   unit;
    private int  flags;
    private int reserved;

    /**
     * Every isFlagSet and setFlag call goes through this shared mask.
     */
    private static final BitMask flagCodec = IntKeyCache.get(1);
    
    /**
   	 * Writes this record to a DataWriter.
   	 */
   	@Override
   	public void write(DataWriter writer) {
   		// Four ints then two shorts make 20 bytes, the value getSize reports; the order must match
   		// the reading constructor.
   		writer.writeInt(getWidth());
   		writer.writeInt(getHeight());
   		writer.writeInt(getPadding());
   		writer.writeInt(getUnit());
   		writer.writeShort(flags);
   		writer.writeShort(reserved);
   	}
    
    public int getWidth() {
        return width;
    }
    public void setWidth(int width) {
        this.width = width;
    }
    public int getHeight() {
        return height;
    }
    public void setHeight(int height) {
        this.height = height;
    }
    public int getPadding() {
        return padding;
    }
    public void setPadding(int padding) {
        this.padding = padding;
    }
    public int getUnit() {
        return unit;
    }
    public void setUnit(int unit) {
        this.unit = unit;
    }

 	
 	public boolean isFlagSet() {
 		return flagCodec.isSet(flags);
 	}
 	
 	public void setFlag(boolean flag) {
 		// Rewrites flags through the mask, so the stored value changes only as setBoolean returns
 		// it.
 		this.flags = flagCodec.setBoolean(this.flags, flag);
 	}
    
    @Override
    public int getSize() {
    	return 20;
    }
    
    @Override
    public short getType() {
    	return TYPE_CODE;
    }
    
    public HeaderBlock() {
    }
    
    /**
     * Reads in the order write emits; the last two values are read unsigned, so they range from 0
     * to 65535.
     */
    public HeaderBlock(DataInput input) {
        width = input.readInt();
        height = input.readInt();
        padding = input.readInt();
        unit = input.readInt();
        flags = input.readUnsignedShort();
        reserved = input.readUnsignedShort();
    }
    
    public static final short TYPE_CODE = 0x1014;
    
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(DecodeException3.decode(""));
        sb.append(TextSource.decodeString("")).append(getWidth()).append("\n");
        sb.append(DecodeException3.decode("")).append(getHeight()).append("\n");
        sb.append(TextSource.decodeString("")).append(getPadding()).append("\n");
        sb.append(DecodeException3.decode("")).append(getUnit()).append("\n");
        // The reserved value is not printed.
        sb.append(TextSource.decodeString("")).append(NumberFormatter.format(flags)).append("\n");
        sb.append(DecodeException3.decode(""));
        return sb.toString();
    }
    
}
