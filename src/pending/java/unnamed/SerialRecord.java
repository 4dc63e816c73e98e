package unnamed;

public final class SerialRecord extends CloneableBase implements ReferenceOperand {

	public static final byte ID = 0x3d;

	private final int recordType;
	private final int reserved1;
	private final int reserved2;

	public SerialRecord(DataSource in) {
		recordType = in.readInt();
		reserved1 = in.readUnsignedShort();
		reserved2 = in.readUnsignedShort();
	}

	public SerialRecord(int recordType) {
		this.recordType = recordType;
		reserved1 = 0;
		reserved2 = 0;
	}

	@Override
	public String unsupportedName() {
		throw new RuntimeException(Captions.decodeString(""));
	}

	@Override
	public byte getType() {
		return 0;
	}

	@Override
	public int getSize() {
		return 11;
	}

	@Override
	public void write(DataWriter out) {
		out.writeByte(ID + getClassOffset());
		out.writeShort(recordType);
		out.writeInt(reserved1);
		out.writeInt(reserved2);
	}

	public String describe(NameResolver resolver) {
		return ReferenceFormatter.formatReference(resolver, recordType, DefaultFunction.forIndex(23));
	}
}
