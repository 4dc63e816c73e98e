/*
 * A selection stage that rebuilds its elements from source, keeping only the items that
 * filter.containsPoint accepts.
 */
package unnamed;

public class FilterStep extends Selection{
	public final BoundingBox filter;

	@Override
	public Selection copy() {
		// Clears and refills this same instance and returns it, rather than building a new
		// Selection.
		this.clear();
		for (AaContainer item : source.getAll()){
			if (filter.containsPoint(item)){
				this.elements.add(item);
			}
		}
		return this;
	}

	public FilterStep(ExpressionBuilder source, BoundingBox filter) {
		super(source);
		this.filter = filter;
	}
}
