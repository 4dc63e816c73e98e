/*
 * Fixed-size record holding a page index and an offset. It is written as a tag byte (60 plus the
 * tag offset), then a 2-byte page index and a 4-byte offset, and read back in that same order from
 * a DataSource.
 */
package unnamed;

public final class AttributeEntry extends CloneableBase implements Writable {
    private final int pageIndex;
    private final int offset;
    public static final byte TAG_ID = 60;
    
    @Override
    public String render() {
        throw new RuntimeException(ArrayIterator.decodeString(""));
    }
    
    @Override
    public void writeTo(DataWriter out) {
        out.writeByte(60 + getTagOffset());
        out.writeShort(pageIndex);
        out.writeInt(offset);
    }
    
    @Override
    public byte getDefaultSize() {
        return 0;
    }
    
    @Override
    public int getSize() {
        // 1 tag byte + 2 for the short + 4 for the int = 7, matching what writeTo emits.
        return 7;
    }
    
    public String format(NameResolver resolver) {
        return ReferenceFormatter.formatReference(resolver, pageIndex, DefaultFunction.describe(23));
    }
    
    /**
     * Built from an index alone, the offset is 0.
     */
    public AttributeEntry(int pageIndex) {
        this.pageIndex = pageIndex;
        offset = 0;
    }
    
    public AttributeEntry(DataSource source) {
        pageIndex = source.readUShort();
        offset = source.readInt();
    }
}
