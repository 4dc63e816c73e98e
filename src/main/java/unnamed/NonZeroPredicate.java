package unnamed;

/**
 * Accepts every value that is not zero.
 *
 */
public final class NonZeroPredicate extends IntPredicate {
	@Override
	public boolean test(final int value) {
		return value != 0;
	}
}
