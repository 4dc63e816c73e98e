/*
 * NodeGroup whose no-argument form presets mode 1, flags 5 and count -2, and whose status is
 * passed through SizeCalculator.convert before it is stored.
 */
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
        super(ErrorTable.decodeText(""));
        this.setMode((byte)1);
        this.setFlags((byte)5);
        this.setCount(-2);
    }
}
