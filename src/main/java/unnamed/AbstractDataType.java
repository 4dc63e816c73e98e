package unnamed;


/**
 * Abstract base for all data types.
 */
public abstract class AbstractDataType extends BaseType implements Describable
{
	public final int typeCode;
	
	/** 
	 * Holds the number of bytes needed to hold each element */
	public final int length;
	
	public final String name;
	
	
	/**
	 * @return The number of bytes needed in total for the given entry
	 * @throws MetadataException2 if this type has no fixed length
	 */
	public int byteLength(IfdEntry entry) throws MetadataException2 {
		if (length >= 1) {
			return length * entry.componentCount;
		}
		else {
			throw new MetadataException2(StringListProperties.xorTransform((Object) ""));
		}
	}
	

	public abstract Object readValue(IfdEntry entry) throws MetadataException2;
	
	public String valueToString(IfdEntry entry) throws MetadataException2 {
		Object value = readValue(entry);
		return value == null ? ReflectUtil.I("") : value.toString();
	}
	
	/**
	 * Encodes the object <code>value</code> as bytes.
	 *
	 * @param value The value to encode
	 * @param componentCount The number of components
	 * @return the encoded bytes
	 * @throws WrappedException2 if <code>value</code> is not encodable as byte
	 * array
	 */
	public abstract byte[] encode(Object value, int componentCount) throws WrappedException2;
	
	public final byte[] allocate(int componentCount) {
		return new byte[componentCount * length];
	}
	
	public final byte[] toBytes(IfdEntry entry) {
		if (fitsInline(entry)) {
			// Bytes are inlined
			int bytesLength = length * entry.componentCount;
			byte[] bytes = new byte[bytesLength];
			System.arraycopy(entry.rawBytes, 0, bytes, 0, bytesLength);
			return bytes;
		}

		return entry.data;
	}
	
	// Values of up to four bytes are held inline
	public boolean fitsInline(IfdEntry entry) {
		return length > 0 && entry.componentCount * length <= 4;
	}
	
	public static final byte[] newBuffer() {
		return new byte[4];
	}
	
	public AbstractDataType(int typeCode, int length, String name) {
		super(typeCode, name);
		this.typeCode = typeCode;
		this.length = length;
		this.name = name;
	}

	@Override public String toString() {
		return new StringBuffer().append(ReflectUtil.I("")).append(getClass().getName()).append(StringListProperties.xorTransform((Object) "")).append(typeCode).append(ReflectUtil.I("")).append(name).append(StringListProperties.xorTransform((Object) "")).append(length).append(ReflectUtil.I("")).toString(); 
	}
	
}
