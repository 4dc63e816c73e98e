/*
 * Reads and writes the same layout: magic and flags as shorts, then the range in Header3's own
 * format, so write mirrors the reading constructor.
 */
package unnamed;

/**
 * The header of a record added in later file versions: the record's type code, its flags and a cell range.
 */
public final class FeatureHeader {
    private short magic;
    private short flags;
    private Header3 range;

    /**
     * A new header has zero magic and flags and a range of four zeros.
     */
    public FeatureHeader() {
        range = new Header3(0, 0, 0, 0);
    }

    public FeatureHeader(DataInput in) {
        magic = in.readShort();
        flags = in.readShort();
        range = new Header3(in);
    }

    public void setMagic(short magic) {
        this.magic = magic;
    }

    public void write(DataWriter out) {
        out.writeShort(magic);
        out.writeShort(flags);
        range.write(out);
    }
}
