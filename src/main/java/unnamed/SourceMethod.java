/*
 * Public fields hold a note's position, visibility and author; the constructor sets the level to
 * TYPE_A, and the getters read the fields back.
 */
package unnamed;

/**
 * The note of a cell: a text box with the cell's column and row, whether it is shown, and its author.
 */
public class SourceMethod extends SpreadsheetCell {
    public int column;
    public int row;
    public boolean visible;
    /**
     * Starts as empty text rather than null.
     */
    public String author = "";

    public SourceMethod(Layer parent, LayerContext anchor) {
        super(parent, anchor);
        setLevel(TYPE_A);
    }

    public int getCount() {
        return column;
    }

    public int getRow() {
        return row;
    }

    public boolean isFlagged() {
        return visible;
    }

    public String getLabel() {
        return author;
    }
}
