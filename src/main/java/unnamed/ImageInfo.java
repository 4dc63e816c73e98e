package unnamed;

/**
 * Record holding six short values: planes, height, width, band count,
 * color bits and depth, written in that order.
 */

public final class ImageInfo extends BaseRecord2 {
    public static final short MODE_NONE = 0x0000;

    public static final short MODE_ONE = 0x0001;

    public static final short MODE_HALF = 0x0002;

    public static final short MODE_FULL = 0x0003;

    public static final short UNIT_ZERO = 0x0000;

    public static final short UNIT_TWO = 0x0002;

    public static final short UNIT_THREE = 0x0003;

    public static final short KIND_ZERO = 0x0000;

    public static final short KIND_ONE = 0x0001;

    public static final short KIND_TWO = 0x0002;

    public static final short LEVEL_ONE = 0x0001;

    public static final short LEVEL_THREE = 0x0003;

    /** The tag ID. */
    public static final short TAG_ID = 0x1003;

    private short colorBits;

    private short planes;

    private short depth;

    private short height;

    private short bandCount;

    private short width;

    /**
     * Reads the six values from the given reader.
     */
    public ImageInfo(DataInput input) {
        planes = input.readShort();
        height = input.readShort();
        width = input.readShort();
        bandCount = input.readShort();
        colorBits = input.readShort();
        depth = input.readShort();
    }

    /**
     * Get the planes.
     * @return the planes
     */
    public short getPlanes() {
        return planes;
    }

    /**
     * Set the planes.
     * @param value the planes to set
     */
    public void setPlanes(short value) {
        planes = value;
    }

    /**
     * Get the depth.
     * @return the depth
     */
    public short getDepth() {
        return depth;
    }

    /**
     * Set the depth.
     * @param value the depth to set
     */
    public void setDepth(short value) {
        depth = value;
    }

    /**
     * Get the height.
     * @return the height
     */
    public short getHeight() {
        return height;
    }

    /**
     * Set the height.
     * @param value the height to set
     */
    public void setHeight(short value) {
        height = value;
    }

    /**
     * Get the width.
     * @return the width
     */
    public short getWidth() {
        return width;
    }

    /**
     * Set the width.
     * @param value the width to set
     */
    public void setWidth(short value) {
        width = value;
    }

    /**
     * Get the bandCount.
     * @return the bandCount
     */
    public short getBandCount() {
        return bandCount;
    }

    /**
     * Set the bandCount.
     * @param value the bandCount to set
     */
    public void setBandCount(short value) {
        bandCount = value;
    }

    /**
     * @return the colorBits
     */
    public short getColorBits() {
        return colorBits;
    }

    /**
     * Set the colorBits.
     * @param value the colorBits to set
     */
    public void setColorBits(short value) {
        colorBits = value;
    }

    public ImageInfo() {
    }

    /**
     * Write to the output.
     * @param output the output.
     */
    @Override public void write(final DataWriter output) {
        output.writeShort(planes);
        output.writeShort(height);
        output.writeShort(width);
        output.writeShort(bandCount);
        output.writeShort(colorBits);
        output.writeShort(depth);
    }

    @Override public int getSize() {
        return 12;
    }

    @Override public short getType() {
        return TAG_ID;
    }

    /**
     * Returns the record data as a {@code String}.
     */
    @Override public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append(RecordStrings.decode(""));
        buf.append(NullOutputStream.I("")).append(RecordStrings.decode("")).append(NumberFormatter.formatShort(getPlanes())).append(NullOutputStream.I("")).append(getPlanes()).append(RecordStrings.decode(""));
        buf.append(System.getProperty(NullOutputStream.I("")));
        buf.append(RecordStrings.decode("")).append(NullOutputStream.I("")).append(NumberFormatter.formatShort(getHeight())).append(RecordStrings.decode("")).append(getHeight()).append(NullOutputStream.I(""));
        buf.append(System.getProperty(RecordStrings.decode("")));
        buf.append(NullOutputStream.I("")).append(RecordStrings.decode("")).append(NumberFormatter.formatShort(getWidth())).append(NullOutputStream.I("")).append(getWidth()).append(RecordStrings.decode(""));
        buf.append(System.getProperty(NullOutputStream.I("")));
        buf.append(RecordStrings.decode("")).append(NullOutputStream.I("")).append(NumberFormatter.formatShort(getBandCount())).append(RecordStrings.decode("")).append(getBandCount()).append(NullOutputStream.I(""));
        buf.append(System.getProperty(RecordStrings.decode("")));
        buf.append(NullOutputStream.I("")).append(RecordStrings.decode("")).append(NumberFormatter.formatShort(getColorBits())).append(NullOutputStream.I("")).append(getColorBits()).append(RecordStrings.decode(""));
        buf.append(System.getProperty(NullOutputStream.I("")));
        buf.append(RecordStrings.decode("")).append(NullOutputStream.I("")).append(NumberFormatter.formatShort(getDepth())).append(RecordStrings.decode("")).append(getDepth()).append(NullOutputStream.I(""));
        buf.append(System.getProperty(RecordStrings.decode("")));
        buf.append(NullOutputStream.I(""));
        return buf.toString();
    }

    @Override public Object clone() {
        ImageInfo info = new ImageInfo();
        info.planes = planes;
        info.height = height;
        info.width = width;
        info.bandCount = bandCount;
        info.colorBits = colorBits;
        info.depth = depth;
        return info;
    }

    // Stand-in for a hidden-string decoder: hands its argument back, decodes nothing.
    public static String decode(Object s) {
        return (String) s;
    }
}
