package unnamed;

public final class AttributeEntry extends CloneableBase implements Writable {
    private final int pageIndex;
    private final int offset;
    public static final byte TAG_ID = 60;
    
    @Override
    public String describe() {
        throw new RuntimeException(ArrayIterator.decodeString(""));
    }
    
    @Override
    public void writeTo(DataWriter out) {
        out.writeByte(60 + headerLength());
        out.writeShort(pageIndex);
        out.writeInt(offset);
    }
    
    @Override
    public byte getKind() {
        return 0;
    }
    
    @Override
    public int getSize() {
        return 7;
    }
    
    public String format(NameResolver resolver) {
        return ReferenceFormatter.formatReference(resolver, pageIndex, DefaultFunction.getDefaultName(23));
    }
    
    public AttributeEntry(int pageIndex) {
        this.pageIndex = pageIndex;
        offset = 0;
    }
    
    public AttributeEntry(DataSource source) {
        pageIndex = source.readInt();
        offset = source.readUnsignedShort();
    }
}
