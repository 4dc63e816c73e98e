/*
 * Matches only streams that are BooleanValue instances; null never matches.
 */
package unnamed;

public final class BooleanValueFilter extends FilterOperator{

	@Override
	public boolean matches(DataStream stream) {
		return stream instanceof BooleanValue;
	}
}
