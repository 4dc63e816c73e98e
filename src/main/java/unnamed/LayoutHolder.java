/*
 * Builds, once in its constructor, a header section and a method section from a sized layer and an
 * index, and the getters then return both unchanged. The header holds a flagged box, an entry
 * table, a record built from the layer's anchor and an end record, added in that order. The method
 * section holds one method entry followed by a zero-length entry.
 */
package unnamed;

public class LayoutHolder extends BaseBuilder
{
    private MainSection header;
    private MethodSection body;
    
    @Override
    public MainSection getMainSection() {
        return this.header;
    }
    
    private MethodSection buildBody(final Layer layout, final int index) {
        // The cast holds for the call from the constructor, which passes a SizedLayer.
        final SizedLayer sl = (SizedLayer)layout;
        final MethodSection body = new MethodSection();
        final MethodEntry db = new MethodEntry();
        // The level is narrowed to short, so values outside the short range wrap; for example,
        // 70000 becomes 4464.
        db.setNameIndex((short)sl.getLevel());
        db.setDescriptorIndex(index);
        db.setPublic(true);
        db.setFinal(true);
        db.setSynthetic(true);
        db.setDeprecated(true);
        final ZeroLengthEntry zle = new ZeroLengthEntry();
        body.add(db);
        body.add(zle);
        return body;
    }
    
    @Override
    public MethodSection getMethodSection() {
        return this.body;
    }
    
    public LayoutHolder(final SizedLayer layout, final int index) {
        super();
        this.header = this.buildHeader(layout, index);
        this.body = this.buildBody(layout, index);
    }
    
    private MainSection buildHeader(final SizedLayer layout, final int index) {
        final MainSection header = new MainSection();
        final FlaggedBox fbr = new FlaggedBox();
        final EntryTable rg = new EntryTable();
        BaseRecord labels = new StackMap();
        final EndRecord ter = new EndRecord();
        header.setRecordId((short)(-4092));
        header.setOptions((short)15);
        fbr.setRecordId((short)(-4086));
        fbr.setOptions((short)322);
        fbr.setEntryCount(index);
        // These are the base flags; the anchor can add 0x40 and 0x80 below, so with both set the
        // flags become 2560 | 0x40 | 0x80 = 2752.
        fbr.setFlags(2560);
        rg.setRecordId((short)(-4085));
        rg.add(new TypedRecord((short)324, 4));
        rg.add(new ShortIntRecord((short)511, 1048592));
        // computeFrames works on the table after the two fixed records are in it and before the
        // table joins the header.
        this.computeFrames(layout, rg);
        final LayerContext headerFlags = layout.getAnchor();
        if (headerFlags.isCompressed()) {
            fbr.setFlags(fbr.getFlags() | 0x40);
        }
        if (headerFlags.isLong()) {
            fbr.setFlags(fbr.getFlags() | 0x80);
        }
        labels = this.buildRecord(headerFlags);
        ter.setRecordId((short)(-4079));
        ter.setOptions((short)0);
        header.add(fbr);
        header.add(rg);
        header.add(labels);
        header.add(ter);
        return header;
    }
}
