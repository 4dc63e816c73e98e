/*
 * Holds two lists in final fields set once by the constructor.
 */
package unnamed;

import java.util.List;

public class ListPair {
	public final List first;
	public final List second;

	public ListPair (List first, List second) {
		this.first = first;
		this.second = second;
	}
}
