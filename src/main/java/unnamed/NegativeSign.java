/*
 * Singleton unary operator that formats as a minus sign before its one operand and serialises as a
 * single byte.
 */
package unnamed;

/**
 * Unary negation operator.
 */
public final class NegativeSign extends AbstractOption {

	private static final String PREFIX = "-";

	public int getKind() {
		return 1;
	}

	public String format(String[] operands) {
		StringBuffer b = new StringBuffer();
		b.append(PREFIX);
		b.append(operands[0]);
		return b.toString();
	}

	private NegativeSign() {
		// empty
	}

	public int getSize() {
		return 1;
	}

	/**
	 * Writes TYPE_ID plus headerLength() as one byte, matching getSize of 1.
	 */
	public void writeTo(DataWriter out) {
		out.writeByte(TYPE_ID + headerLength());
	}

	public byte getTypeId() {
		return TYPE_ID;
	}

	public static final AbstractOption INSTANCE = new NegativeSign();

	public static final byte TYPE_ID = (byte) 0x13;

}
