package unnamed;


/**
 * An entry with a zero length.
 */
public final class ZeroLengthEntry extends NameDefault {

	/**
	 * The entry type.
	 */
	public static final short TYPE = 0;

	/**
	 * The entry data length.
	 */
	private static final int LENGTH = 0;

	/**
	 * Creates a zero length entry.
	 *
	 * @param buffer input buffer
	 * @param entryValue entry value
	 *
	 * @throws FormatException if the low byte of the entry value is not zero
	 */
	public ZeroLengthEntry(DataSource buffer, int entryValue) {
		if ((entryValue & 0xff) != 0) {
			throw new FormatException(DataReader.decode("") + entryValue + CIELabColorConverter.I(""));
		}
	}

	/**
	 * Creates a new zero length entry.
	 */
	public ZeroLengthEntry() { }

	/**
	 * Gets the entry type.
	 *
	 * @return the entry type
	 */
	public short getTag() {
		return ZeroLengthEntry.TYPE;
	}

	/**
	 * Gets the entry data length.
	 *
	 * @return the entry data length
	 */
	@Override
	public int getLength() {
		return ZeroLengthEntry.LENGTH;
	}

	/**
	 * Writes the entry to an output buffer.
	 *
	 * @param outputCache output buffer
	 */
	@Override
	public void writeTo(DataWriter outputCache) {
		outputCache.writeShort(ZeroLengthEntry.TYPE);
		outputCache.writeShort(ZeroLengthEntry.LENGTH);
	}

	@Override
	public String toString() {
		final StringBuffer buf = new StringBuffer();
		buf.append(DataReader.decode(""));
		buf.append(CIELabColorConverter.I(""));
		return buf.toString();
	}

	@Override
	public boolean isEmpty() {
		return true;
	}

	@Override
	public Object clone() {
		final ZeroLengthEntry ze = new ZeroLengthEntry();
		return ze;
	}
}
