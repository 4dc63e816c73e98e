package unnamed;

import java.util.Comparator;

/**
 * This class orders labels by their end position, with the one with the
 * earliest ending position ranked lower.
 * 
 * 
 */
public final class RankComparator2 implements Comparator {

	/**
	 * Compares its two arguments for order. Returns a negative integer, zero,
	 * or a positive integer as the first argument is less than, equal to, or
	 * greater than the second.
	 * 
	 *@param LHS
	 *            is the left side to be compared.
	 *@param RHS
	 *            is the right side to be compared.
	 * 
	 * @return integer to indicate a negative integer, zero, or a positive
	 *         integer as the first argument is less than, equal to, or greater
	 *         than the second.
	 */
	public int compare(Object LHS, Object RHS) {
		LabelBase lhsLabel = (LabelBase) LHS;
		LabelBase rhsLabel = (LabelBase) RHS;

		return lhsLabel.endPos - rhsLabel.endPos;
	}

}
