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
}
