/*
 * Extends Grid with entry indexing, degree lookup by index, and operations to get and replace
 * elements.
 */
package unnamed;

public interface Tableau extends Grid {
	int getEntryIndex(int i, int j);
	AbstractParams replaceElement(int i, AbstractParams source);
	int getDegree(int i);
	AbstractParams getElement(int i, AbstractParams target);
}
