package unnamed;

public final class DataRecord extends BaseRecord2{
	private short kind;
    private int size;
    private int value;
    private int index;
    private int position;

    public static final short TYPE_CODE = 0x01b2;
    
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public int getValue() {
		return value;
	}
	public void setValue(int value) {
		this.value = value;
	}
	public short getKind() {
		return kind;
	}
	public void setKind(short kind) {
		this.kind = kind;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public int getSizeValue() {
		return size;
	}
	public void setSizeValue(int size) {
		this.size = size;
	}
    
    @Override
	public short getType() {
    	return TYPE_CODE;
	}
    
    @Override
    public int getSize() {
    	return 18; 
    }
	
	public DataRecord() {
		index=-1;
		position = 0;
	}
	
	@Override
	public Object clone() {
		DataRecord b = new DataRecord();
    	b.kind = kind;
    	b.size = size;
    	b.value = value;
    	b.index = index;
    	b.position = position;
    	return b;
    }
	
	@Override
    public void write(DataWriter writer) {
        writer.writeShort(getKind());
        writer.writeInt(getSizeValue());
        writer.writeInt(getValue());
        writer.writeInt(getIndex());
        writer.writeInt(getPosition());
    }
	
	public DataRecord(DataInput input) {
		kind = input.readShort();
        size = input.readInt();
        value = input.readInt();
        index = input.readInt();
        position = input.readInt();
	}
	
	@Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(StringDecoder.decodeString(""));
        sb.append(Metadata2.decode("")).append(getKind()).append('\n');
        sb.append(StringDecoder.decodeString("")).append(getSizeValue()).append('\n');
        sb.append(Metadata2.decode("")).append(getValue()).append('\n');
        sb.append(StringDecoder.decodeString("")).append(Integer.toHexString(getIndex())).append("\n");
        sb.append(Metadata2.decode("")).append(Integer.toHexString(getPosition())).append("\n");
        sb.append(StringDecoder.decodeString(""));
        return sb.toString();
    }
}
