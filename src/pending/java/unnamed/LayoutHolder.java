package unnamed;

public class LayoutHolder extends LayoutBase
{
    private HeaderBlock header;
    private BodyBlock body;
    
    @Override
    public HeaderBlock getHeader() {
        return this.header;
    }
    
    private BodyBlock buildBody(final Layout layout, final int index) {
        final SizedLayer sl = (SizedLayer)layout;
        final BodyBlock body = new BodyBlock();
        final DataBlock db = new DataBlock();
        db.setKind((short)sl.getLevel());
        db.setLevel(index);
        db.setFlagA(true);
        db.setFlagB(true);
        db.setFlagC(true);
        db.setFlagD(true);
        final ZeroLengthEntry zle = new ZeroLengthEntry();
        body.add(db);
        body.add(zle);
        return body;
    }
    
    @Override
    public BodyBlock getBody() {
        return this.body;
    }
    
    public LayoutHolder(final SizedLayer layout, final int index) {
        super();
        this.header = this.buildHeader(layout, index);
        this.body = this.buildBody(layout, index);
    }
    
    private HeaderBlock buildHeader(final SizedLayer layout, final int index) {
        final HeaderBlock header = new HeaderBlock();
        final FlaggedBox fbr = new FlaggedBox();
        final RecordGroup rg = new RecordGroup();
        Labels4 labels = new TextLabels();
        final Trailer ter = new Trailer();
        header.setTag((short)(-4092));
        header.setLength((short)15);
        fbr.setTag((short)(-4086));
        fbr.setSize((short)322);
        fbr.setEntryCount(index);
        fbr.setFlags(2560);
        rg.setTag((short)(-4085));
        rg.add(new TypedRecord((short)324, 4));
        rg.add(new ShortIntRecord((short)511, 1048592));
        this.fillGroup(layout, rg);
        final HeaderFlags headerFlags = layout.getHeaderFlags();
        if (headerFlags.isCompressed()) {
            fbr.setFlags(fbr.getFlags() | 0x40);
        }
        if (headerFlags.isLong()) {
            fbr.setFlags(fbr.getFlags() | 0x80);
        }
        labels = this.buildLabels(headerFlags);
        ter.setTag((short)(-4079));
        ter.setLength((short)0);
        header.add(fbr);
        header.add(rg);
        header.add(labels);
        header.add(ter);
        return header;
    }
}
