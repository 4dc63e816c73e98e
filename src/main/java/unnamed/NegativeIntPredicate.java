/*
 * Accepts only values below zero; zero and every positive int fail the test.
 */
package unnamed;

public final class NegativeIntPredicate extends IntPredicate {

	@Override
	public boolean test(int i) {
		boolean b = i < 0;
		return b;
	}
}
