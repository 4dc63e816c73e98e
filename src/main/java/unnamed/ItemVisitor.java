/*
 * setBounds gives the size and visited range, map returns each entry's new value, and result gives
 * the final value.
 */
package unnamed;

/**
 * Visits the entries of a field matrix and hands back the value each entry is set to.
 */
public interface ItemVisitor<T extends FieldElement<T>> {
    void setBounds(int rows, int columns, int startRow, int endRow, int startColumn, int endColumn);

    T map(int row, int column, T value);

    T result();
}
