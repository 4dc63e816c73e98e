/*
 * A value filter that accepts every triple of integers, whatever their values.
 */
package unnamed;

public final class AcceptAllFilter
	implements ValueFilter {

	@Override
	public boolean accept(int first, int second, int third) {
		return true;
	}

}
