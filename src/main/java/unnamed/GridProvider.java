/*
 * Exposes the grid's size in rows and columns, and one TreeNode2 for each cell.
 */
package unnamed;

/**
 * Source of the code-block grid and of the subband tree of each tile component.
 */
public interface GridProvider {
    int getRows();

    int getCols();

    TreeNode2 cellAt(int rowIdx, int colIdx);
}
