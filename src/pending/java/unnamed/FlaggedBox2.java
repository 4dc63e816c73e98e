package unnamed;

public class FlaggedBox2 extends BaseRecord {
	public FlaggedBox2() {}
	
	@Override
	public short getType() {
		return TYPE;
	}
	public short getShiftedSize() {
		return (short) (getPackedValue() >> 4);
	}
	@Override
	public int getSize() {
		return 16;
	}
	public int getValue() {
		return value;
	}
	private int value;
	private int flags;
	
	public void increment() {
		value ++;
	}
	@Override
	public int write(int offset, byte[] into, BlockVisitor v) {
		v.visit(offset, getType(), this);
		ByteConverter.writeShort(into, offset, getPackedValue()); offset += 2;
		ByteConverter.writeShort(into, offset, getType()); offset += 2;
		
		ByteConverter.writeIntAt(into, offset, 8); offset += 4;
		ByteConverter.writeIntAt(into, offset, value); offset += 4;
		ByteConverter.writeIntAt(into, offset, flags); offset += 4;
		v.visit(offset, getType(), getSize(), this);
		return getSize();
	}
	@Override
	public int parse(byte[] source, int offset, ByteParser parser) {
		parseBase(source, offset); offset += 8;
		value = ByteConverter.readIntAt(source, offset); offset += 4;
		flags = ByteConverter.readIntAt(source, offset); offset += 4;
		return getSize();
	}
	@Override
	public String toString() {
		return getClass().getName() + TextScrambler.decode("") + '\n' +
				Cache.decodeString((Object) "") + NumberFormatter.format(TYPE) + '\n' +
					TextScrambler.decode("") + NumberFormatter.format(getPackedValue()) + '\n'+
				Cache.decodeString((Object) "") + value + '\n'+
				TextScrambler.decode("") + flags + '\n';
	}
	public int getFlags() {
		return flags;
	}
	public void setValue(int value) {
		this.value = value;
	}
	public void setFlags(int flags) {
		this.flags = flags;
	}
	@Override
	public String getName2() {
		return Cache.decodeString((Object) "");
	}
	public static final String NAME = "";
	public static final short TYPE = (short) 0xF008;
}
