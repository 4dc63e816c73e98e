/*
 * Read view of a defined name: its tokens, its state flags, a token that refers to it, and its
 * label.
 */
package unnamed;

/**
 * A defined name as a formula evaluator sees it.
 */
public interface Source {
    /** The tokens of the name's definition. */
    Operand[] getItems();

    boolean isComplete();

    boolean isDetached();

    boolean isFinished();

    /** A token that refers to this name. */
    Cursor22 newCursor();

    String getLabel();
}
