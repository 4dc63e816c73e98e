/*
 * A fixed-size record of five short fields, width, height, depth, offset and length, stored and
 * loaded in that order. The DataInput constructor and write use the same order, and getSize
 * reports 10, matching five shorts of two bytes each. clone copies all five values into a new
 * instance, and getType reports MAX_KIND, 65. toString lists each field twice, once through
 * NumberFormatter.format and once as its plain number, between text from the MarkerList and
 * TimelapseBuilder helpers and system property lookups.
 */
package unnamed;

public final class Header2 extends BaseRecord2 {

    public static final short MODE_NONE = 0;
    public static final short SIZE_TINY = 1;
    public static final short SIZE_SMALL = 3;
    public static final short MODE_PAIR = 2;
    public static final short SIZE_MEDIUM = 3;
    public static final short MAX_KIND = 65;

    private short width;
    private short height;
    private short depth;
    private short offset;
    private short length;

    public short getLength() {
        return length;
    }

    public short getHeight() {
        return height;
    }

    public Header2() {
    }

    public void setDepth(short depth) {
        this.depth = depth;
    }

    public void setOffset(short offset) {
        this.offset = offset;
    }

    @Override
    public String toString() {
        // The blocks run in field order width, height, depth, offset, length, and each block has
        // the same shape.
        StringBuffer s = new StringBuffer();
        s.append(MarkerList.xorString(""));
        s.append(TimelapseBuilder.xorTextValue(""));
        s.append(MarkerList.xorString("")).append(NumberFormatter.format(getWidth()));
        s.append(TimelapseBuilder.xorTextValue("")).append(getWidth());
        s.append(MarkerList.xorString(""));
        s.append(System.getProperty(TimelapseBuilder.xorTextValue("")));

        s.append(MarkerList.xorString(""));
        s.append(TimelapseBuilder.xorTextValue("")).append(NumberFormatter.format(getHeight()));
        s.append(MarkerList.xorString("")).append(getHeight());
        s.append(TimelapseBuilder.xorTextValue(""));
        s.append(System.getProperty(MarkerList.xorString("")));

        s.append(TimelapseBuilder.xorTextValue("")).append(MarkerList.xorString("")).append(NumberFormatter.format(getDepth()));
        s.append(TimelapseBuilder.xorTextValue("")).append(getDepth());
        s.append(MarkerList.xorString(""));
        s.append(System.getProperty(TimelapseBuilder.xorTextValue("")));

        s.append(MarkerList.xorString(""));
        s.append(TimelapseBuilder.xorTextValue("")).append(NumberFormatter.format(getOffset()));
        s.append(MarkerList.xorString("")).append(getOffset());
        s.append(TimelapseBuilder.xorTextValue(""));
        s.append(System.getProperty(MarkerList.xorString("")));

        s.append(TimelapseBuilder.xorTextValue("")).append(MarkerList.xorString("")).append(NumberFormatter.format(getLength()));
        s.append(TimelapseBuilder.xorTextValue("")).append(getLength());
        s.append(MarkerList.xorString(""));
        s.append(System.getProperty(TimelapseBuilder.xorTextValue("")));

        s.append(MarkerList.xorString(""));
        return s.toString();
    }

    public short getOffset() {
        return offset;
    }

    public void setLength(short length) {
        this.length = length;
    }

    /**
     * Reads must stay in the same order as write, or fields swap between width, height, depth,
     * offset and length on a round trip.
     */
    public Header2(DataInput in) {
        width = in.readShort();
        height = in.readShort();
        depth = in.readShort();
        offset = in.readShort();
        length = in.readShort();
    }

    @Override
    public short getType() {
        return MAX_KIND;
    }

    @Override
    public Object clone() {
        // Copies the fields directly rather than going through the setters.
        Header2 g = new Header2();
        g.width = width;
        g.height = height;
        g.depth = depth;
        g.offset = offset;
        g.length = length;
        return g;
    }

    @Override
    public int getSize() {
        // Five shorts at two bytes each; this must change if a field is added or removed.
        return 10;
    }

    @Override
    public void write(DataWriter d) {
        d.writeShort(width);
        d.writeShort(height);
        d.writeShort(depth);
        d.writeShort(offset);
        d.writeShort(length);
    }

    public void setHeight(short height) {
        this.height = height;
    }

    public short getDepth() {
        return depth;
    }

    public short getWidth() {
        return width;
    }

    public void setWidth(short width) {
        this.width = width;
    }
}
