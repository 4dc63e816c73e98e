/*
 * Exposes the list of StyledText given to its constructor, returning that same reference.
 */
package unnamed;

import java.util.List;

public final class ListHolder implements Styled {

	private final List<StyledText> entries;

	public List<StyledText> toIterable() {
		return entries;
	}

	public ListHolder(List<StyledText> entries) {
		this.entries = entries;
	}
}
