/*
 * Immutable double value built from a number, a parsed string or a data source. It is written as a
 * tag byte followed by the double, and getSize reports a fixed 9.
 */
package unnamed;

public final class DoubleValue extends ValueEntry {
    private final double value;

    public DoubleValue(String src) {
        this(Double.parseDouble(src)); // Throws NFE
    }

    @Override
    public void writeTo(DataWriter out) {
        // The tag is the base 31 shifted by getTagOffset from the base class, so it can differ
        // from DEFAULT_TAG.
        final int tag = 31 + getTagOffset();
        out.writeByte(tag);

        final double value = getValue();
        out.writeDouble(value);
    }

    public DoubleValue(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }

    public DoubleValue(DataSource src) {
        this(src.readDouble());
    }

    @Override
    public String getText() {
        return DoubleFormat.format(this.value);
    }

    @Override
    public int getSize() {
        return WIDTH;
    }

    public static final int WIDTH = 9;
    public static final byte DEFAULT_TAG = 31;
}
