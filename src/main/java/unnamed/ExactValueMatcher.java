/*
 * Compares by reference, so only the KindNone.NONE instance itself matches.
 */
package unnamed;

/** Matches the value of an empty cell. */
public final class ExactValueMatcher implements ValueMatcher {
	public boolean matches(DataStream value) {
		return value == KindNone.NONE;
	}
}
