/*
 * Forwards row count, column count and cell lookup to the GridProvider given at construction. The
 * same provider is also passed to the superclass. It also exposes a fixed table of labels with two
 * rows of four.
 */
package unnamed;

public abstract class AbstractGridWrapper extends DelegatingGb implements Filter
{
    public int getRows() { return delegate2.getRows(); }
    public AbstractGridWrapper(GridProvider delegate) {
        super(delegate);
        delegate2 = delegate;
    }

    public int getCols() { return delegate2.getCols(); }

    public TreeNode2 cellAt(int rowIdx, int colIdx) {
        return delegate2.cellAt(rowIdx, colIdx);
    }

    /**
     * Returns the shared static array itself, so any change a caller makes is seen by every other
     * caller.
     */
    public static String[][] getLabels() {
        return LABELS;
    }

    public GridProvider delegate2;
    public final static char MARKER = 'C';
    private static final String [][] LABELS = new String [][] {
        new String[] {LabelDecoder.decodeText(""), ErrorTable.decodeText(""),
            LabelDecoder.decodeText(""), ErrorTable.decodeText("")},
        new String[] {LabelDecoder.decodeText(""), ErrorTable.decodeText(""),
            LabelDecoder.decodeText(""), ErrorTable.decodeText("")},
    };
}
