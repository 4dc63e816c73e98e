/*
 * Holds a record's payload as raw bytes behind an 8-byte header. parse copies the payload out of a
 * buffer, and write lays the header and payload back out, reporting both ends to a visitor.
 */
package unnamed;

public class RawAttribute extends BaseRecord {

	private static final int HEADER_SIZE = 8;

	public static final short TAG_TYPE = -3817;

	public static final String EMPTY_NAME = "";

	public static final short TAG_END = -4072;

	public byte[] data;

	public RawAttribute() {

	}

	@Override
	public int parse(byte[] buffer, int offs, ByteParser parser) {
		// readHeader yields the payload length; offs plus 8 plus that length must lie within
		// buffer or the copy throws.
		int size = readHeader(buffer, offs);
		offs += HEADER_SIZE;

		data = new byte[size];
		System.arraycopy(buffer, offs, data, 0, size);

		return size+8;
	}

	public byte[] getData() {
		return data;
	}

	@Override
	public int write(int pos, byte[] result, BlockVisitor visitor) {
		visitor.handle(pos, getRecordId(), this);
		// Options sit at pos, the record id at pos+2, the payload length at pos+4 and the payload
		// from pos+8; a 10-byte payload takes 18 bytes, matching getSerializedLength.
		ByteConverter.writeShort(result, pos, getOptions());
		ByteConverter.writeShort(result, pos+2, getRecordId());
		ByteConverter.writeIntAt(result, pos+4, data.length);

	    System.arraycopy(data, 0, result, pos+8, data.length);

	    // The visitor is told again after the copy, with the end position and total byte count.
	    visitor.handle(pos+8+data.length, getRecordId(), data.length+8, this);
		return data.length+8;
	}

	@Override
	public String toString() {
		String data = NumberFormatter.toHex(this.data, 32);
		StringBuffer result = new StringBuffer();
		result.append(getClass().getName()).append(StringLookup.decode("")).append('\n');
		result.append(StringDecoder2.decode((Object) "")).append(NumberFormatter.format(getRecordId())).append('\n');
		result.append(StringLookup.decode("")).append(NumberFormatter.format(getOptions())).append('\n');
		result.append(StringDecoder2.decode((Object) "")).append('\n');
		result.append(data);
		return result.toString();
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	@Override
	public String getName() {
		return StringLookup.decode("");
	}

	@Override
	public int getSerializedLength() {
		return data.length+8;
	}
}
