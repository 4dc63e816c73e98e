/*
 * Record holding one short flag, read and written as a single two-byte value under type code 42;
 * setFlag stores 1 or 0, and isSet is true only for 1.
 */
package unnamed;

public final class FlagMarker
extends BaseRecord2 {
	private short value;
	public static final short DEFAULT_CODE = 42;

	public FlagMarker () {}

	public FlagMarker (final DataInput in) {
		value = in.readShort();
	}

	@Override
	public short getType () {
		return DEFAULT_CODE;
	}

	@Override
	public void write (final DataWriter writer) {
		writer.writeShort(value);
	}

	public void setFlag (final boolean flagValue) {
		if (flagValue) {
			value = 1;
		} else {
			value = 0;
		}
	}

	public boolean isSet () {
		// Only a value of 1 counts as set, so any other value read from input reports false.
		return value == 1;
	}

	@Override
	public Object clone () {
		FlagMarker attr = new FlagMarker();
		attr.value = value;
		return attr;
	}

	@Override
	public String toString () {
		StringBuffer sb = new StringBuffer();

		sb.append(RealVector.decodeString(""));
		sb.append(TeeOutputStream.unscramble("")).append(isSet()).append("\n");
		sb.append(RealVector.decodeString(""));

		return sb.toString();
	}

	@Override
	public int getSize () {
		return 2;
	}
}
