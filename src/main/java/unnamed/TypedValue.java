/*
 * An operand holding an index and a base reference. It is written as a marker byte (58 plus the
 * base class's tag offset), then the index as a short, then the body. It reports a fixed size of 7
 * and is shown through the base's reference text.
 */
package unnamed;

public final class TypedValue extends ReferenceBase implements ResolvedOperand, Labelled {
    private static final int TYPE_SIZE = 7;
    public static final byte MARKER_BYTE = 58;
    private int index;

    @Override
    public void writeTo(DataWriter out) {
        // The stream constructor starts reading at the index short, so the caller must have
        // consumed this marker byte first.
        out.writeByte(58 + this.getTagOffset());
        out.writeShort(this.getCode());
        this.writeBody(out);
    }

    @Override
    public String render() {
        // Always throws. Text comes from getLabel or evaluate instead.
        throw new RuntimeException(TextDecoder.decode(""));
    }

    @Override
    public int getSize() {
        return 7;
    }

    public int getCode() {
        return this.index;
    }

    public String getLabel() {
        return this.toReferenceText();
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.getClass().getName());
        buffer.append(ByteBlock3.decodeText(""));
        buffer.append(TextDecoder.decode("")).append(this.getCode());
        buffer.append(ByteBlock3.decodeText(""));
        buffer.append(this.toReferenceText());
        buffer.append(TextDecoder.decode(""));
        return buffer.toString();
    }

    /**
     * The index and the reference text are handed to the formatter, which resolves names through
     * the given resolver.
     */
    public String evaluate(NameResolver resolver) {
        return ReferenceFormatter.formatReference(resolver, this.index, this.toReferenceText());
    }

    public TypedValue(ColorPoint point, int index) {
        super(point);
        this.setIndex(index);
    }

    public TypedValue(String name, int index) {
        this(new ColorPoint(name), index);
    }

    /**
     * The read order (index short, then body) matches the write order after the marker.
     */
    public TypedValue(DataSource source) {
        this.index = source.readShort();
        this.readBody(source);
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
