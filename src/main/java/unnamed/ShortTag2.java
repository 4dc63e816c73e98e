/*
 * A record holding one short value, read and written as a single two-byte short to match its
 * reported size of 2, with type code 4174; clone copies the value into a fresh instance.
 */
package unnamed;

import solvazo.SolvaZoApp;

public final class ShortTag2
	extends BaseRecord2 {

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append(RecordText.decode(""));
		// The value appears twice in the text, once formatted through NumberFormatter and once
		// raw.
		buffer.append(SolvaZoApp.unscramble(""))
			.append(RecordText.decode(""))
			.append(NumberFormatter.format(getValue()))
			.append(SolvaZoApp.unscramble(""))
			.append(getValue())
			.append(RecordText.decode(""));
		// Appends the value of a system property, looked up again on each toString call.
		buffer.append(System.getProperty(SolvaZoApp.unscramble("")));
		buffer.append(RecordText.decode(""));

		return buffer.toString();
	}

	@Override
	public int getSize() {
		return SHORT_TAG_FIELD_LENGTH;
	}

	@Override
	public Object clone() {
		ShortTag2 copy = new ShortTag2();

		copy.value = value;

		return copy;
	}

	@Override
	public short getType() {
		return TYPE_CODE;
	} 

	@Override
	public void write(DataWriter writer) {
		writer.writeShort(value);
	} 

	/**
	 * Get the value of this item.
	 *
	 * @return the short number
	 */
	public short getValue() {
		return value;
	}

	public ShortTag2(DataInput input) {
		value = input.readShort();
	}

	/**
	 * Set the value of this item.
	 *
	 * @param value the short number
	 */
	public void setValue(short value) {
		this.value = value;
	}

	public ShortTag2() { }

	private short value;
	public static final short TYPE_CODE = 4174;
	private static final int SHORT_TAG_FIELD_LENGTH = 2;

}
