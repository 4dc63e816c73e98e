/*
 * Converts a Byte to its decimal text and parses such text back; a wrong input type fails its
 * cast, and text outside -128 to 127 fails parseByte.
 */
package unnamed;

public final class ByteStringConverter
	extends TypeConverter {

	@Override
	public Object forward(Object value) {
		return Byte.toString((Byte)(value));
	}

	@Override
	public Object revert(Object value) {
		return Byte.parseByte((String)(value));
	}

}
