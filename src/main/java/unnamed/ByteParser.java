/*
 * Declares one operation that turns a byte array and an int argument into a record.
 */
package unnamed;

public interface ByteParser {
	public abstract BaseRecord parse(byte[] stream, int asPart);
}
