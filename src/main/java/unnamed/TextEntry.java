package unnamed;

/**
 * A text value built on <code>TextRecord</code>.
 */
public final class TextEntry extends TextRecord {

    /**
     * Creates a new text value with the given String content
     *
     * @param value the text content
     */
    public TextEntry(String value) {
        super(value);
    }

    /**
     * Creates a new text value read from the given <code>DataInput</code>
     *
     * @param in the <code>DataInput</code> to read from
     */
    public TextEntry(DataInput in) {
        super(in);
    }
}
