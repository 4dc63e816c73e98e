package unnamed;

public final class ByteBlock2 extends NameDefault {
	/**
	 * The values that this subblock actually consists of.
	 */
	private byte[] data;
	/**
	 * The value returned by {@link #getType()}.
	 */
	public static final short TYPE_CODE = 13;
	/**
	 * The data size that is expected to be read by this class.
	 */
	private static final int HEADER_SIZE = 22;

	public short getType() {
		return TYPE_CODE;
	}

	@Override
	public int getLength() {
		return data.length;
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(MemberLookup.decodeString("")).append("\n");
		buffer.append(DataTypeCodes.decodeString("")).append(this.getLength()).append("\n");
		buffer.append(MemberLookup.decodeString("")).append(NumberFormatter
			.formatBytes(data)).append("\n");
		buffer.append(DataTypeCodes.decodeString("")).append("\n");
		return buffer.toString();
	}

	@Override
	public void writeTo(DataWriter writer) {
		writer.writeShort(TYPE_CODE); // write type
		writer.writeShort(data.length); // write length
		writer.write(data); // write data
	}

	@Override
	public Object clone() {
		ByteBlock2 block = new ByteBlock2();
		byte[] nbits = new byte[data.length]; // create new bits array
		System.arraycopy(data, 0, nbits, 0, nbits.length); // copy contents
		block.data = nbits; // assign
		return block;
	}

	public ByteBlock2(DataSource reader, int size) {
		// check if size is a valid length
		if (size != HEADER_SIZE) {
			throw new FormatException(MemberLookup.decodeString("") + size + DataTypeCodes.decodeString(""));
		}
		byte[] values = new byte[size];
		reader.readFully(values);
		this.data = values;
	}

	public ByteBlock2() {
		this.data = new byte[HEADER_SIZE];
	}


}
