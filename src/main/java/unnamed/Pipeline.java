/*
 * Lets code read a workbook's defined name and replace most of it: its text and label, the sheet
 * it belongs to, a description, whether it is a function, and the tokens of its definition.
 */
package unnamed;

/**
 * A defined name of a workbook: its text and the tokens of its definition.
 */
public interface Pipeline {
    Operand[] getItems();

    /** Whether the name has a formula. */
    boolean isComplete();

    /** Whether the name stands for a function. */
    boolean isDetached();

    String getLabel();

    /** The name's text. */
    String getName();

    /** The sheet the name belongs to, from 1; 0 for the workbook. */
    int getLevel();

    /**
     * Takes the numbering getLevel returns: sheets from 1, 0 for the workbook.
     */
    void setLevel(int sheet);

    void setLabel(String name);

    /** The external sheet reference of the name's sheet. */
    int getLabelIndex();

    String getDescription();

    void setDescription(String description);

    void setItems(Operand[] tokens);

    /** Makes the name stand for a function or not. */
    void setEnabled(boolean function);
}
