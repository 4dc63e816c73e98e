/*
 * Describes one tag and turns its entries into values. decodeValue wraps parse, which defers to
 * the entry's own format, while encode defers to the given data type.
 */
package unnamed;

// A tag definition: the tag's name and number, its data types and count, and the directory it belongs to
public class AttributeKey {
    public final String name;
    public final int tag;
    public final AbstractDataType[] dataTypes;
    public final int length;
    public final NamedValue2 format;

    public AttributeKey(String name, int tag, AbstractDataType[] dataTypes, int length, NamedValue2 format) {
        this.name = name;
        this.tag = tag;
        this.dataTypes = dataTypes;
        this.length = length;
        this.format = format;
    }

    public AttributeKey(String name, int tag, AbstractDataType dataType, int length, NamedValue2 format) {
        // A single data type is wrapped as a one-element array.
        this(name, tag, new AbstractDataType[] { dataType }, length, format);
    }

    // a tag of no known directory
    public AttributeKey(String name, int tag, AbstractDataType dataType, int length) {
        this(name, tag, dataType, length, Describable.UNKNOWN_FORMAT);
    }

    public String getDisplayName() {
        return this.name;
    }

    public Object decodeValue(IfdEntry entry) throws DecodeException2 {
        try {
            return parse(entry);
        } catch (MetadataException2 e) {
            // Keeps the original message and cause while changing the exception type that callers
            // see.
            throw new DecodeException2(e.getMessage(), e);
        }
    }

    public Object parse(IfdEntry entry) throws MetadataException2 {
        // Uses the entry's format, not this key's dataTypes, to read the value.
        return entry.format.readValue(entry);
    }

    public byte[] encode(AbstractDataType dataType, Object value, int order) throws WrappedException2 {
        // The value and byte order go straight to the data type; this key adds nothing.
        return dataType.encode(value, order);
    }

    // true for the keys of tags that no definition describes (RawValueFormat)
    public boolean isRepeatable() {
        // Returns false here; the method is not final, so subclasses can return true.
        return false;
    }
}
