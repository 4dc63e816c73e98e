/*
 * Operator with code 7 that joins exactly two strings with a fixed separator taken from
 * TextTriple. The constructor is private, so INSTANCE is the only instance.
 */
package unnamed;

/**
 * Joins two strings with a separator.
 */
public final class Concatenator extends ArityOperator {

	/**
	 * @see unnamed.ArityOperator#getCode()
	 */
	public byte getCode() { return Concatenator.CODE_SEVEN; }
	/**
	 * @see unnamed.ArityOperator#arityOf()
	 */
	public int arityOf() { return 2; }
	/**
	 * @see unnamed.ArityOperator#join(java.lang.String[])
	 */
	public String join(String values[]) {
		StringBuffer sb = new StringBuffer();
		// Only elements 0 and 1 are read: extra elements are ignored, and an array shorter than
		// two throws ArrayIndexOutOfBoundsException.
		sb.append(values[0]);
		sb.append(TextTriple.decodeText(""));
		sb.append(values[1]);
		return sb.toString();
	}
	
	public static final ArityOperator INSTANCE = new Concatenator();
	public static final byte CODE_SEVEN = (byte) 7;
	private Concatenator() { super(); }
}
