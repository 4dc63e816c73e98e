/*
 * Saves and restores which rows of a JTree subtree are expanded, as comma-separated row offsets
 * relative to a start row. describeExpandedRows produces the text that expandRelativeRows reads
 * back. isDescendantPath limits the scan to the start row's subtree. A separate helper decodes
 * strings.
 */
package unnamed;

import java.util.StringTokenizer;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 *
 * Utilities for dealing with JTree rows, paths, and persistence
 */
public class TreePathUtil {
	public static boolean isDescendantPath(TreePath path, TreePath ancestor) {
		int depth1 = path.getPathCount();
		int depth2 = ancestor.getPathCount();
		// A path is never its own descendant, so equal depths return false.
		if (depth1 <= depth2) {
			return false;
		}
		// Walks path up to the ancestor's depth and then compares; for example, depths 5 and 2
		// take three parent steps.
		while (depth1 != depth2) {
			path = path.getParentPath();
			depth1--;
		}
		return path.equals(ancestor);
	}
	
	public static String describeExpandedRows(JTree tree, int startRow) {
		TreePath startPath = tree.getPathForRow(startRow);
		StringBuffer sb = new StringBuffer();
		int totalRows = tree.getRowCount();
		for (int i = startRow; i < totalRows; i++) {
			TreePath path = tree.getPathForRow(i);
			// Scans rows in display order from the start row and stops at the first row outside
			// its subtree.
			if (i == startRow || isDescendantPath(path, startPath)) {
				if (tree.isExpanded(path)) {
					// Each offset is prefixed with a comma, so the text is ",0,3" when the start
					// row and the row three below it are expanded, and it is empty when no row is.
					sb.append("," + (i - startRow));
				}
			} else {
				break;
			}
		}
		return sb.toString();
	}
	
	 /**
	  * Builds a string of the same length by XORing each character with one of two fixed keys,
	  * alternating from the last character backward.
	  */
	 public static String decodeString(Object o) { 
		int key1 = (2 ^ 5) << 4 ^ (3 << 2 ^ 1);
		int key2 = (3 << 3) ^ 3;
		int key3 = ((3 ^ 5) << 4) ^ (3 << 1);
		o = (Object) ((String) o);	
		char[] array = new char[((String) o).length()];
		int i = array.length - 1;
		// Characters keep their position; the keys alternate from the end
		while (i >= 0) {
			array[i] = (char) (((String) o).charAt(i) ^ key3);
			i--;
			if (i < 0) {
				break;
			}

			array[i] = (char) (((String) o).charAt(i) ^ key2);
			i--;
		}
		return new String(array);
	}
	public static void expandRelativeRows(JTree tree, int startRow, String rows) {
		StringTokenizer st = new StringTokenizer(rows, ",");
		while (st.hasMoreTokens()) {
			// StringTokenizer skips the leading comma, so no empty token appears. Saved offsets
			// are ascending, and each expansion inserts rows only below itself, so expanding in
			// list order lines later offsets up with the saved layout.
			int row = startRow + Integer.parseInt(st.nextToken());
			tree.expandRow(row);
		}
	}
	
}
