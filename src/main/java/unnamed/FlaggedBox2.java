/*
 * Fixed 16-byte record made of an 8-byte header and two int fields, value and flags. write lays
 * out the options, the record id, a body length, value and flags, and reports the start and end
 * offsets to the BlockVisitor. parse reads the header and the same two ints back.
 */
package unnamed;

public class FlaggedBox2 extends BaseRecord {
	public FlaggedBox2() {}
	
	@Override
	public short getRecordId() {
		return TYPE;
	}
	public short getShiftedSize() {
		// Arithmetic right shift of the options by 4 bits, so options 0x0032 give 3.
		return (short) (getOptions() >> 4);
	}
	@Override
	public int getSerializedLength() {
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
		v.handle(offset, getRecordId(), this);
		ByteConverter.writeShort(into, offset, getOptions()); offset += 2;
		ByteConverter.writeShort(into, offset, getRecordId()); offset += 2;
		
		// The 8 is the body length: the value and flags ints that follow, 4 bytes each.
		ByteConverter.writeIntAt(into, offset, 8); offset += 4;
		ByteConverter.writeIntAt(into, offset, value); offset += 4;
		ByteConverter.writeIntAt(into, offset, flags); offset += 4;
		// Called at the start offset plus 16, after all five fields have been written.
		v.handle(offset, getRecordId(), getSerializedLength(), this);
		return getSerializedLength();
	}
	@Override
	public int parse(byte[] source, int offset, ByteParser parser) {
		// The offset skips the 8 header bytes before value and flags are read.
		readHeader(source, offset); offset += 8;
		value = ByteConverter.readIntAt(source, offset); offset += 4;
		flags = ByteConverter.readIntAt(source, offset); offset += 4;
		// The returned length is fixed and does not depend on what the header contains.
		return getSerializedLength();
	}
	@Override
	public String toString() {
		return getClass().getName() + TextScrambler.decode("") + '\n' +
				Cache.decodeString((Object) "") + NumberFormatter.format(TYPE) + '\n' +
					TextScrambler.decode("") + NumberFormatter.format(getOptions()) + '\n'+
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
	public String getName() {
		return Cache.decodeString((Object) "");
	}
	public static final String NAME = "";
	public static final short TYPE = (short) 0xF008;
}
