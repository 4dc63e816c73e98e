/*
 * Attribute key that marks its attribute as repeatable and otherwise leaves parsing and encoding
 * to AttributeKey.
 */
package unnamed;

public final class RawValueFormat extends AttributeKey {
	
	@Override
	public boolean isRepeatable() {
		return true;
	}

	@Override
	public Object parse(IfdEntry rd) throws MetadataException2 {
		return super.parse(rd);
	}

	@Override
	public byte[] encode(AbstractDataType formatHint, Object value, int int_order)
			throws WrappedException2 {
		byte[] bytes = super.encode(formatHint, value, int_order);
		return bytes;
	}

	/**
	 * All arguments pass unchanged to the AttributeKey constructor.
	 */
	public RawValueFormat(String name, int unique_id, AbstractDataType[] tiff_format, int fieldId,
			NamedValue2 v) {
		super(name, unique_id, tiff_format, fieldId, v);
	}
}
