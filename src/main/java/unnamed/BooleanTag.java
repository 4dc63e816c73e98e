/*
 * Record holding one boolean, stored as a short under type code 0x84. It is read with readShort,
 * written with writeShort and reports a size of 2.
 */
package unnamed;

public final class BooleanTag
	extends BaseRecord2 {
	
	private int value;
	
	public static final short TYPE_CODE = (short) 0x84;

	public BooleanTag(DataInput dataSource) {
		value = dataSource.readShort();
	}

	public BooleanTag() {
	}

	@Override
	public void write(DataWriter dataTarget) {
		dataTarget.writeShort(value);
	}

	@Override
	public short getType() {
		return TYPE_CODE;
	}

	@Override
	public int getSize() {
		return 2;
	}
	
	/**
	 * Only a stored 1 is true, so a value such as 2 read from the stream gives false. setValue
	 * itself stores only 0 or 1.
	 */
	public boolean getValue() {
		return value==1;
	}
	
	public void setValue(boolean newValue) {
		value = (newValue)?1:0;
	}
	
	/**
	 * Copies the raw int, so a non-0/1 value read from a stream survives cloning.
	 */
	@Override
	public Object clone() {
		BooleanTag rv = new BooleanTag();
		rv.value = value;
		return rv;
	}
	
	public String toString() {
		StringBuffer rv = new StringBuffer();
		rv.append(RecordText.decode(""));
		rv.append(FieldText.decipherText("")).append(getValue()).append("\n");
		rv.append(RecordText.decode(""));
		return rv.toString();
	}
	
}
