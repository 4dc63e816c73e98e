package unnamed;

public final class BooleanTag3
	extends BaseRecord2 {

	/**
	 * Get a {@link String} representation of this item.
	 *
	 * @return the string
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append(Captions.decode(""));
		buffer.append(FrameHeader3.decode("")).append(isEnabled()).append("\n");
		buffer.append(Captions.decode(""));

		return buffer.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getSize() {
		return BOOLEAN_TAG_FIELD_LENGTH;
	}

	@Override
	public Object clone() {
		BooleanTag3 copy = new BooleanTag3();

		copy.enabled = enabled;

		return copy;
	}

	/**
	 * Get whether this item is enabled.
	 *
	 * @return <code>true</code> when the item is enabled, <code>false</code> otherwise
	 */
	public boolean isEnabled() {
		return enabled == 1;
	}

	@Override
	public short getType() {
		return TYPE_CODE;
	}

	@Override
	public void write(DataWriter writer) {
		writer.writeShort(enabled);
	}

	/**
	 * Set whether this item is enabled.
	 *
	 * @param enabled <code>true</code> when the item is enabled, <code>false</code> otherwise
	 */
	public void setEnabled(boolean enabled) {
		if (enabled) {
			this.enabled = 1;
		}
		else {
			this.enabled = 0;
		}
	}

	/**
	 * Read the item from the given input.
	 */
	public BooleanTag3(DataInput input) {
		enabled = input.readShort();
	}

	public BooleanTag3() { }

	private short enabled;
	public static final short TYPE_CODE = 131;
	private static final int BOOLEAN_TAG_FIELD_LENGTH = 2;

}
