/*
 * Fixed-size operand record made of a tag byte (ID plus getTagOffset), a 16-bit record type and
 * two 32-bit reserved ints; it is either read from a DataSource or built from a type with both
 * reserved ints set to zero.
 */
package unnamed;

public final class SerialRecord extends CloneableBase implements ResolvedOperand {

	public static final byte ID = 0x3d;

	private final int recordType;
	private final int reserved1;
	private final int reserved2;

	public SerialRecord(DataSource in) {
		recordType = in.readUShort();
		reserved1 = in.readInt();
		reserved2 = in.readInt();
	}

	public SerialRecord(int recordType) {
		this.recordType = recordType;
		reserved1 = 0;
		reserved2 = 0;
	}

	@Override
	public String render() {
		// render always throws, and text is produced through evaluate instead.
		throw new RuntimeException(Captions.decodeString(""));
	}

	@Override
	public byte getDefaultSize() {
		return 0;
	}

	@Override
	public int getSize() {
		// 11 = 1 tag byte + 2 bytes of type + 4 + 4 bytes of reserved ints, matching what writeTo
		// emits.
		return 11;
	}

	@Override
	public void writeTo(DataWriter out) {
		out.writeByte(ID + getTagOffset());
		out.writeShort(recordType);
		out.writeInt(reserved1);
		out.writeInt(reserved2);
	}

	public String evaluate(NameResolver resolver) {
		return ReferenceFormatter.formatReference(resolver, recordType, DefaultFunction.describe(23));
	}
}
