package unnamed;

public final class OffsetTable extends NodeGroup {
    public OffsetTable(int i, byte[] bs, int j) {
        super(i, bs, j);
    }

    @Override
    public void setStatus(int status) {
        super.setStatus(SizeCalculator.convert(status));
    }

    public OffsetTable() {
        super(ErrorTable.decode(""));
        this.setTypeCode((byte)1);
        this.setSubtypeCode((byte)5);
        this.setInitialValue(-2);
    }
}
